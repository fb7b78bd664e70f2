// Stand-in for iText's page content (com.itextpdf.text.pdf): hands on to OpenPDF's PdfContentByte (com.lowagie.text.pdf).
// The fill colour is written as the PDF "rg" operator, since OpenPDF's colour calls go through java.awt.Color, which
// Android lacks.
package com.itextpdf.text.pdf;

import com.itextpdf.text.BaseColor;
import com.lowagie.text.pdf.PdfGState;

import java.util.Locale;

public class PdfContentByte {
    private final com.lowagie.text.pdf.PdfContentByte content;

    PdfContentByte(com.lowagie.text.pdf.PdfContentByte content) {
        this.content = content;
    }

    public void beginText() {
        content.beginText();
    }

    public void endText() {
        content.endText();
    }

    public void setFontAndSize(BaseFont font, float size) {
        content.setFontAndSize(font.font, size);
    }

    public void setColorFill(BaseColor color) {
        if (color.getAlpha() < 1f) {
            PdfGState state = new PdfGState();
            state.setFillOpacity(color.getAlpha());
            content.setGState(state);
        }
        content.setLiteral(String.format(Locale.US, "%.4f %.4f %.4f rg\n",
                color.getRed(), color.getGreen(), color.getBlue()));
    }

    public void showTextAligned(int alignment, String text, float x, float y, float rotation) {
        content.showTextAligned(alignment, text, x, y, rotation);
    }
}
