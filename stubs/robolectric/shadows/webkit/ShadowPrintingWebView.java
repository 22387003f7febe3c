/*
 * Stand-in for the WebView's printing, used under Robolectric only (registered in
 * src/test/resources/robolectric.properties). Robolectric's WebView renders nothing and has no print
 * adapter, so this shadow gives WebView.createPrintDocumentAdapter an adapter that lays the page out
 * as one A4 document and writes a real PDF holding the text of the HTML the WebView was last given
 * (tags stripped, lines wrapped, Helvetica), with pdfbox. No styling, images or layout of the page.
 */
package shadows.webkit;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(WebView.class)
public class ShadowPrintingWebView extends ShadowWebView {

    /**
     * All text is set in Helvetica at 11 pt, with 14 pt leading and 50 pt margins, whatever the
     * page's own styles. A real WebView print renders the page as styled.
     */
    private static final PDType1Font FONT = PDType1Font.HELVETICA;
    private static final float SIZE = 11, LEADING = 14, MARGIN = 50;

    private String lastHtml = "";

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        lastHtml = data == null ? "" : data;
    }

    @Implementation
    @Override
    protected void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        lastHtml = data == null ? "" : data;
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(final String documentName) {
        final String html = lastHtml;
        return new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                                 LayoutResultCallback callback, Bundle extras) {
                // Layout ignores oldAttributes, newAttributes and the cancellation signal, and
                // reports no page count. Pages come out A4 whatever media size is requested,
                // unlike Android's WebView adapter, which lays the page out to the requested
                // media.
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                                WriteResultCallback callback) {
                // The requested page ranges and the cancellation signal are never consulted. Every
                // line of text is written, and ALL_PAGES is always reported on success.
                try (PDDocument document = new PDDocument()) {
                    writePages(document, wrap(text(html)));
                    FileOutputStream out = new FileOutputStream(destination.getFileDescriptor());
                    document.save(out);
                    out.flush();
                } catch (IOException e) {
                    callback.onWriteFailed(e.getMessage());
                    return;
                }
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        };
    }

    /** The page's text: style and script dropped, block ends as line breaks, other tags removed. */
    private static List<String> text(String html) {
        // Only the listed block tags become line breaks, and only amp, lt, gt, quot, apos, nbsp
        // and numeric entities are decoded; any other entity stays as written. So the PDF holds
        // plain extracted text rather than the rendered page a WebView would print.
        String s = html.replaceAll("(?is)<(style|script|title)[^>]*>.*?</\\1\\s*>", " ")
                .replaceAll("(?is)<!--.*?-->", " ")
                .replaceAll("(?i)<br\\s*/?>|</?(p|div|li|tr|h[1-6]|ul|ol|table|section|header|footer)\\b[^>]*>", "\n")
                .replaceAll("(?i)</t[dh]\\s*>", " ")
                .replaceAll("<[^>]*>", "");
        s = entities(s);
        List<String> lines = new ArrayList<>();
        for (String line : s.split("\n")) {
            line = line.replaceAll("[\\s\\u00a0]+", " ").trim();
            if (!line.isEmpty()) {
                lines.add(line);
            }
        }
        return lines;
    }

    private static String entities(String s) {
        Matcher m = Pattern.compile("&(#x?[0-9a-fA-F]+|[a-zA-Z]+);").matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String e = m.group(1), r;
            if (e.startsWith("#x") || e.startsWith("#X")) {
                r = new String(Character.toChars(Integer.parseInt(e.substring(2), 16)));
            } else if (e.startsWith("#")) {
                r = new String(Character.toChars(Integer.parseInt(e.substring(1))));
            } else {
                switch (e.toLowerCase()) {
                    case "amp": r = "&"; break;
                    case "lt": r = "<"; break;
                    case "gt": r = ">"; break;
                    case "quot": r = "\""; break;
                    case "apos": r = "'"; break;
                    case "nbsp": r = " "; break;
                    default: r = m.group();
                }
            }
            m.appendReplacement(out, Matcher.quoteReplacement(r));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Wraps each line at word boundaries (or inside a word too long for a line) to the page width. */
    private static List<String> wrap(List<String> lines) throws IOException {
        float width = PDRectangle.A4.getWidth() - 2 * MARGIN;
        List<String> out = new ArrayList<>();
        for (String line : lines) {
            StringBuilder current = new StringBuilder();
            for (String word : printable(line).split(" ")) {
                String candidate = current.length() == 0 ? word : current + " " + word;
                if (width(candidate) <= width) {
                    current.setLength(0);
                    current.append(candidate);
                    continue;
                }
                if (current.length() > 0) {
                    out.add(current.toString());
                    current.setLength(0);
                }
                while (width(word) > width) {
                    int n = word.length() - 1;
                    while (n > 1 && width(word.substring(0, n)) > width) {
                        n--;
                    }
                    out.add(word.substring(0, n));
                    word = word.substring(n);
                }
                current.append(word);
            }
            if (current.length() > 0) {
                out.add(current.toString());
            }
        }
        return out;
    }

    /** Characters the font cannot encode become '?'. */
    private static String printable(String line) {
        StringBuilder b = new StringBuilder();
        line.codePoints().forEach(c -> {
            String ch = new String(Character.toChars(c));
            try {
                FONT.encode(ch);
                b.append(ch);
            } catch (IOException | IllegalArgumentException e) {
                b.append('?');
            }
        });
        return b.toString();
    }

    private static float width(String s) throws IOException {
        return FONT.getStringWidth(s) / 1000 * SIZE;
    }

    private static void writePages(PDDocument document, List<String> lines) throws IOException {
        float top = PDRectangle.A4.getHeight() - MARGIN;
        int perPage = (int) ((top - MARGIN) / LEADING);
        int i = 0;
        do {
            PDPage page = new PDPage(PDRectangle.A4);
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                content.setFont(FONT, SIZE);
                content.setLeading(LEADING);
                content.newLineAtOffset(MARGIN, top);
                for (int n = 0; n < perPage && i < lines.size(); n++, i++) {
                    content.showText(lines.get(i));
                    content.newLine();
                }
                content.endText();
            }
        } while (i < lines.size());
    }
}
