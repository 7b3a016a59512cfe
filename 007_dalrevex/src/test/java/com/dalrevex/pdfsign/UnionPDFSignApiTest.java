/*
 * setUp starts HsmServer and points Loader at a config naming it. It starts SvsServer and writes
 * SVSClient.properties with that server's two reported ports, starts an SM2 TsaServer, and builds
 * a one-paragraph PDF with a known title. prepare resets the API and adds one signature field per
 * name. timeStamp pulls a field's signature timestamp token and checks what it covers. The tests
 * sign into new files, sign those again to append fields, verify all or one field, and tamper with
 * a signed file's bytes.
 */
package com.dalrevex.pdfsign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cfca.sadk.timestamp.client.TSClientFactory;

import com.dalrevex.api.UnionCSSP;
import com.dalrevex.api.UnionPDFSignTest;
import com.dalrevex.api.UnionUAS;
import com.dalrevex.config.Loader;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;

import javax.imageio.ImageIO;

import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.tsp.TimeStampToken;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.HsmServer;
import stubs.SvsServer;
import stubs.TsaServer;

/**
 * PDF signing and verification through UnionPDFSignApi against the HSM stand-in, with timestamps
 * from the TSA stand-in (TSClient) and the TSS stand-in (CAUtil). The working directory is
 * target/, where CAUtil's relative profile folder C:/BJCAROOT is written.
 */
public class UnionPDFSignApiTest {
	static final String TITLE = "PDF signing test";
	static HsmServer hsm;
	static SvsServer svs;
	static TsaServer tsa;
	static File dir, pdf;

	@BeforeClass
	public static void setUp() throws Exception {
		hsm = new HsmServer(2);
		dir = Files.createTempDirectory("pdf").toFile();
		File conf = new File(dir, "serverList.conf");
		Files.write(conf.toPath(), ("[CSSP][TE][TE][2][5000][30][1][4]\n{CSSP}\n[127.0.0.1][" + hsm.listen(0) + "]\n").getBytes("UTF-8"));
		System.setProperty(Loader.PROPERTY_NAME, conf.getPath());
		// The properties file below needs the SVS and TSS ports this server reports, so it is
		// written after the server starts.
		svs = new SvsServer(0, 0);
		File root = new File("C:/BJCAROOT");
		root.mkdirs();
		Files.write(new File(root, "SVSClient.properties").toPath(), ("encoding=UTF-8\nserverNum=1\naddress1=127.0.0.1\nport1="
				+ svs.getSvsPort() + "\ntss_serverNum=1\ntss_address1=127.0.0.1\ntss_port1=" + svs.getTssPort() + "\n").getBytes("UTF-8"));
		tsa = new TsaServer("SM2").start(0, -1);

		pdf = new File(dir, "doc.pdf");
		Document doc = new Document();
		PdfWriter.getInstance(doc, new FileOutputStream(pdf));
		// The title is written into the PDF so the tamper test can find and rewrite it.
		doc.addTitle(TITLE);
		doc.open();
		doc.add(new Paragraph("Hello"));
		doc.close();
	}

	@AfterClass
	public static void tearDown() throws Exception {
		hsm.close();
		svs.close();
		tsa.stop();
	}

	static UnionPDFSignApi prepare(UnionPDFSignApi api, File src, File out, String stamp, String certName, String hashID,
			String... fields) throws Exception {
		// One api object is prepared twice in several tests, so parameters are reset each time
		// before the new source, fields and output are set.
		api.initPDFParameters();
		api.setPdfFile(src.getPath());
		int x = 100;
		for (String field : fields) {
			api.addPdfSignParameters(x, 700, 1, field, stamp, certName, "PDF", hashID, "test", "union");
			// Each field's x moves by 100 (100, 200, ...) at the same y, so appearances on one
			// page do not sit on each other.
			x += 100;
		}
		api.setSignPdfFile(out.getPath());
		return api;
	}

	/** The field's signature timestamp, checked to cover the signature value. */
	static TimeStampToken timeStamp(String file, String field) throws Exception {
		PdfReader reader = new PdfReader(file);
		SignerInformation si = new CMSSignedData(reader.getAcroFields().getSignatureDictionary(field)
				.getAsString(PdfName.CONTENTS).getOriginalBytes()).getSignerInfos().getSigners().iterator().next();
		reader.close();
		TimeStampToken token = new TimeStampToken(ContentInfo.getInstance(si.getUnsignedAttributes()
				.get(PKCSObjectIdentifiers.id_aa_signatureTimeStampToken).getAttrValues().getObjectAt(0)));
		// The digest algorithm is taken from the token's own imprint OID. The digest is computed
		// over the signer's signature value, not the document, so a match shows the timestamp
		// covers that signature.
		MessageDigest md = MessageDigest.getInstance(token.getTimeStampInfo().getMessageImprintAlgOID().getId(), "BC");
		assertArrayEquals(md.digest(si.getSignature()), token.getTimeStampInfo().getMessageImprintDigest());
		return token;
	}

	@Test
	public void unionPdfSignTestSignsOverUasWithTssTimestamp() throws Exception {
		// the suite's Windows paths are plain file names in the working directory here
		Files.copy(pdf.toPath(), Paths.get("F:\\jmeter_pdf\\testPDF.pdf"), StandardCopyOption.REPLACE_EXISTING);
		new UnionPDFSignTest().testPDFSign();

		String signed = "F:\\\\jmeter_pdf\\\\testPDF444.pdf";
		UnionPDFSignApi api = new UnionPDFSignApi(new UnionUAS());
		assertEquals(0, api.UnionPDFVerify(signed));
		assertEquals("unionSign0", api.getPDFVerifyResults().get(0).getFieldName());
		assertEquals("RSA", api.getPDFVerifyResults().get(0).getCertInfo().getAlg_id());
		timeStamp(signed, "unionSign0");
	}

	@Test
	public void rsaOverCsspOnceThenTwiceInAppendMode() throws Exception {
		File stamp = new File(dir, "stamp.png"), once = new File(dir, "once.pdf"), twice = new File(dir, "twice.pdf");
		ImageIO.write(new BufferedImage(80, 40, BufferedImage.TYPE_INT_RGB), "png", stamp);
		UnionPDFSignApi api = new UnionPDFSignApi(new UnionCSSP());
		assertEquals(0, prepare(api, pdf, once, stamp.getPath(), "rsa.pfx", "14", "A").UnionPDFSign());
		// The second signing reads once.pdf, so twice.pdf holds A plus B and C, and full
		// verification below reports three results.
		assertEquals(0, prepare(api, once, twice, stamp.getPath(), "rsa.pfx", "14", "B", "C").UnionPDFSign());

		assertEquals(0, api.UnionPDFVerify(twice.getPath()));
		assertEquals(3, api.getPDFVerifyResults().size());
		for (PDFVerifyResult r : api.getPDFVerifyResults()) {
			assertEquals(0, r.getReturnCode());
			assertTrue(r.getCertInfo().getSubject().contains("CN=rsa.pfx"));
		}
		assertEquals(0, api.UnionPDFVerify(twice.getPath(), "B"));
		assertEquals(1, api.getPDFVerifyResults().size());
		// Asking to verify a field name that is not in the file returns -2.
		assertEquals(-2, api.UnionPDFVerify(twice.getPath(), "D"));
		// stock iText reads the same signatures
		assertTrue(new PdfReader(twice.getPath()).getAcroFields().verifySignature("A").verify());

		File tampered = new File(dir, "tampered.pdf");
		// ISO-8859-1 maps each byte to one char and back, so only the title bytes change. The
		// upper-case title has the same length, so the signed byte range still lines up, and the
		// digest mismatch gives -19.
		Files.write(tampered.toPath(), new String(Files.readAllBytes(once.toPath()), "ISO-8859-1")
				.replace(TITLE, TITLE.toUpperCase()).getBytes("ISO-8859-1"));
		assertEquals(-19, api.UnionPDFVerify(tampered.getPath()));
		assertEquals("verify failed!", api.getPDFVerifyResults().get(0).getErrorMessage());
	}

	@Test
	public void sm2WithSm3OverUasTimestampedByTsaAndTss() throws Exception {
		File tsaSigned = new File(dir, "tsa.pdf"), both = new File(dir, "both.pdf");
		UnionPDFSignApi api = new UnionPDFSignApi(new UnionUAS());
		assertEquals(0, prepare(api, pdf, tsaSigned, null, "pdf.sm2", "13", "tsa")
				.UnionPDFSign(new TSClientFactory.BuilderWithHttp(tsa.httpUrl()).timeout(5000).build()));
		assertEquals(0, prepare(api, tsaSigned, both, null, "pdf.sm2", "13", "tss").UnionPDFSign(true));

		assertEquals(0, api.UnionPDFVerify(both.getPath()));
		assertEquals("SM2", api.getPDFVerifyResults().get(1).getCertInfo().getAlg_id());
		// Index 1 is the second signature. The serial number in the "tsa" token's signer id must
		// be the TsaServer's certificate serial.
		assertEquals(tsa.signerCertificate().getSerialNumber(), timeStamp(both.getPath(), "tsa").getSID().getSerialNumber());
		timeStamp(both.getPath(), "tss");
	}
}
