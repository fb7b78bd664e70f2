// Stand-in for iText's font (com.itextpdf.text.pdf): hands on to OpenPDF's BaseFont (com.lowagie.text.pdf).
package com.itextpdf.text.pdf;

import java.io.IOException;

public class BaseFont {
    public static final String HELVETICA_BOLD = com.lowagie.text.pdf.BaseFont.HELVETICA_BOLD;
    public static final String CP1252 = com.lowagie.text.pdf.BaseFont.CP1252;
    public static final boolean EMBEDDED = com.lowagie.text.pdf.BaseFont.EMBEDDED;

    final com.lowagie.text.pdf.BaseFont font;

    private BaseFont(com.lowagie.text.pdf.BaseFont font) {
        this.font = font;
    }

    /**
     * Declares only IOException, whereas iText's createFont also throws DocumentException.
     */
    public static BaseFont createFont(String name, String encoding, boolean embedded) throws IOException {
        return new BaseFont(com.lowagie.text.pdf.BaseFont.createFont(name, encoding, embedded));
    }
}
