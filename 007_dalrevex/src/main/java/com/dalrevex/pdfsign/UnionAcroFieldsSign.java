package com.dalrevex.pdfsign;

import com.dalrevex.itextpdf.text.pdf.security.PdfPKCS7;
import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.io.RASInputStream;
import com.itextpdf.text.io.RandomAccessSourceFactory;
import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * The signature side of a document's form fields: iText's AcroFields finds the signature fields
 * and revisions, and each signature is read into a PdfPKCS7 fed with its signed byte range.
 */
public class UnionAcroFieldsSign {
	private PdfReader reader;
	private AcroFields fields;

	public UnionAcroFieldsSign(PdfReader reader) {
		this.reader = reader;
		this.fields = reader.getAcroFields();
	}

	public int getTotalRevisions() {
		return fields.getTotalRevisions();
	}

	public ArrayList<String> getSignatureNames() {
		return fields.getSignatureNames();
	}

	/**
	 * Reads the named signature and digests the bytes it covers; failures are thrown unchecked, as
	 * iText's AcroFields.verifySignature does.
	 */
	public PdfPKCS7 verifySignature(String name) {
		// An unknown name gives null here, which ends in an ExceptionConverter.
		PdfDictionary v = fields.getSignatureDictionary(name);
		try {
			// The raw bytes of /Contents, trailing padding included.
			PdfPKCS7 pk = new PdfPKCS7(v.getAsString(PdfName.CONTENTS).getOriginalBytes());
			// ByteRange holds offset and length pairs. For example, [0 840 9034 1200] covers bytes
			// 0 to 839 and 9034 to 10233, which skips /Contents.
			InputStream range = new RASInputStream(new RandomAccessSourceFactory().createRanged(
					reader.getSafeFile().createSourceView(), v.getAsArray(PdfName.BYTERANGE).asLongArray()));
			try {
				byte[] buf = new byte[8192];
				int n;
				// read returns -1 at the end of the range, which ends the loop.
				while ((n = range.read(buf, 0, buf.length)) > 0)
					pk.update(buf, 0, n);
			} finally {
				range.close();
			}
			return pk;
		} catch (Exception e) {
			throw new ExceptionConverter(e);
		}
	}
}
