/*
 * Wraps one call parameter (a string, int, byte array or boolean) and turns it into the bytes and
 * byte count that a caller packs into a request. toBytes and getLength branch on the same runtime
 * type, so for each kind the count from getLength matches the length of the array from toBytes.
 * Strings go through the configured encoding, ints go through ArrayByteUtil.intToByte, and byte
 * arrays are passed on as given.
 */
package cn.org.bjca.client.entity;

import cn.org.bjca.client.config.PropertiesConfig;
import cn.org.bjca.client.utils.ArrayByteUtil;

import java.io.UnsupportedEncodingException;

public class ParamEntity {
    private Object param = null;

    /**
     * A null string leaves param null, so no branch below matches: toBytes then returns null and
     * getLength returns 0, and the same holds for a null byte array.
     */
    public ParamEntity(String strPara) {
        this.param = strPara;
    }
    
    public ParamEntity(int intPara) {
        // Integer.decode parses the decimal text back to the same value, so -5 becomes "-5" and
        // then Integer -5, which sends it down the Integer branch of toBytes and getLength.
        this.param = Integer.decode(intPara+"");
    }
    
    public ParamEntity(byte[] bytePara) {
        this.param = bytePara;
    }
    
    public ParamEntity(boolean booPara) {
        this.param = booPara;
    }
    
    public byte[] toBytes() throws UnsupportedEncodingException {
        byte[] retBytes = null;
        if(param instanceof Integer){
            retBytes = ArrayByteUtil.intToByte((Integer)param);
        }else if(param instanceof String){
            // Strings are encoded with the configured encoding here, and getLength below counts
            // bytes in the same encoding.
            retBytes = ((String)param).getBytes(PropertiesConfig.getEncoding());
        }else if(param instanceof byte[]){
            retBytes = (byte[])param;
        }else if(param instanceof Boolean){
            boolean isParam = (boolean)((Boolean)param);
            // A boolean becomes a single byte, 0x01 for true and 0x00 for false, which is why
            // getLength reports 1 for it without building the array.
            byte isSuccessByte = isParam ? (byte)0x01 : (byte)0x00;
            byte[] outDataByte = new byte[1];
            outDataByte[0] = isSuccessByte;
            retBytes = outDataByte;
        }
        
        return retBytes;
    }
    
    public int getLength() throws UnsupportedEncodingException {
        int length = 0;
        
        byte[] retBytes = null;
        if(param instanceof Integer){
            retBytes = ArrayByteUtil.intToByte((Integer)param);
            length = retBytes.length;
        }else if(param instanceof String){
            // Counted in the configured encoding, so the length matches the bytes from toBytes.
            retBytes = ((String)param).getBytes(PropertiesConfig.getEncoding());
            length = retBytes.length;
        }else if(param instanceof byte[]){
            retBytes = (byte[])param;
            length = retBytes.length;
        }else if(param instanceof Boolean){
            length = 1;
        }
        
        return length;
    }
    
}
