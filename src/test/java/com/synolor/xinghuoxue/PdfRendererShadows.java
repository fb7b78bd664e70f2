// Test helper: stand-ins for the two PDF renderers (the platform's PdfRenderer, pdfium under the PDF viewer), whose native code does not run under Robolectric.
package com.synolor.xinghuoxue;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The renderers read a document's pages and their sizes (in points) with OpenPDF and draw
 * nothing; a file that is no PDF fails to open as it does on a device. Use with
 * {@code @Config(shadows = {...}, instrumentedPackages = "com.shockwave.pdfium")}.
 */
final class PdfRendererShadows {

    private PdfRendererShadows() {
    }

    /** The width and height of each page of the document the descriptor reads. */
    static List<Size> pages(ParcelFileDescriptor input) throws IOException {
        PdfReader reader = new PdfReader(new FileInputStream(input.getFileDescriptor()));
        List<Size> pages = new ArrayList<>();
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            Rectangle page = reader.getPageSize(i);
            pages.add(new Size((int) page.getWidth(), (int) page.getHeight()));
        }
        reader.close();
        return pages;
    }

    @Implements(PdfRenderer.class)
    public static class ShadowPdfRenderer {
        @RealObject
        private PdfRenderer renderer;
        private List<Size> pages;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            pages = pages(input);
        }

        @Implementation
        protected int getPageCount() {
            return pages.size();
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class, from(PdfRenderer.class, renderer), from(int.class, index));
        }

        @Implementation
        protected void close() {
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private Size size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            size = ((ShadowPdfRenderer) Shadow.extract(renderer)).pages.get(index);
        }

        @Implementation
        protected int getWidth() {
            return size.getWidth();
        }

        @Implementation
        protected int getHeight() {
            return size.getHeight();
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }

    /** pdfium's calls that answer from the document (the others are natives, which do nothing here). */
    @Implements(value = PdfiumCore.class, isInAndroidSdk = false)
    public static class ShadowPdfiumCore {
        private static final Map<PdfDocument, List<Size>> DOCUMENTS = new WeakHashMap<>();

        @Implementation
        protected PdfDocument newDocument(ParcelFileDescriptor input, String password) throws IOException {
            PdfDocument document = ReflectionHelpers.callConstructor(PdfDocument.class);
            ReflectionHelpers.setField(document, "parcelFileDescriptor", input);
            DOCUMENTS.put(document, pages(input));
            return document;
        }

        @Implementation
        protected int getPageCount(PdfDocument document) {
            return DOCUMENTS.get(document).size();
        }

        @Implementation
        protected Size getPageSize(PdfDocument document, int index) {
            return DOCUMENTS.get(document).get(index);
        }
    }
}
