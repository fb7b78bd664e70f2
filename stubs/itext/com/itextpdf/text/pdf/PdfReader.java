// Stand-in for iText's PDF reader (com.itextpdf.text.pdf): hands on to OpenPDF's PdfReader (com.lowagie.text.pdf).
package com.itextpdf.text.pdf;

import com.lowagie.text.Rectangle;

import java.io.IOException;

public class PdfReader {
    final com.lowagie.text.pdf.PdfReader reader;

    public PdfReader(String filename) throws IOException {
        reader = new com.lowagie.text.pdf.PdfReader(filename);
    }

    public int getNumberOfPages() {
        return reader.getNumberOfPages();
    }

    /** The page's size, pages numbered from 1. */
    public Rectangle getPageSize(int pageNumber) {
        return reader.getPageSize(pageNumber);
    }

    public void close() {
        reader.close();
    }
}
