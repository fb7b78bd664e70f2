// Stand-in for iText's element constants (com.itextpdf.text), valued as OpenPDF's (com.lowagie.text.Element).
package com.itextpdf.text;

public interface Element {
    int ALIGN_CENTER = com.lowagie.text.Element.ALIGN_CENTER;
}
