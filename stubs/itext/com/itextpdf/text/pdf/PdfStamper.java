// Stand-in for iText's PDF stamper (com.itextpdf.text.pdf): hands on to OpenPDF's PdfStamper (com.lowagie.text.pdf).
package com.itextpdf.text.pdf;

import java.io.IOException;
import java.io.OutputStream;

public class PdfStamper {
    private final com.lowagie.text.pdf.PdfStamper stamper;

    public PdfStamper(PdfReader reader, OutputStream out) throws IOException {
        stamper = new com.lowagie.text.pdf.PdfStamper(reader.reader, out);
    }

    /** The content drawn over the page's own, pages numbered from 1. */
    public PdfContentByte getOverContent(int pageNumber) {
        return new PdfContentByte(stamper.getOverContent(pageNumber));
    }

    /** Writes the stamped PDF to the output stream and closes it. */
    public void close() throws IOException {
        stamper.close();
    }
}
