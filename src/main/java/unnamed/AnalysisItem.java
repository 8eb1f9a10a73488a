/*
 * Immutable value holding one analysis entry's text fields, status, link and attachment; the
 * constructor stores each argument unchanged, with no null checks or parsing, so callers supply
 * already-formatted strings.
 */
package unnamed;

public final class AnalysisItem {
    public final String id;
    public final String title;
    public final String subtitle;
    public final String date;
    public final String status;
    public final String url;
    public final AnalysisAttachment attachment;

    public AnalysisItem(String id, String title, String subtitle, String date, 
                        String status, String url, AnalysisAttachment attachment) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
        this.status = status;
        this.url = url;
        this.attachment = attachment;
    }
}
