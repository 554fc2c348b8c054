/*
 * Holds views in public, mutable fields typed as Object, so nothing checks their kind. A reader
 * must cast each field back to its view class, and a wrong cast fails only at that point, with
 * ClassCastException. Every field stays null until something outside assigns it.
 */
package unnamed;

/**
 * The views a screen looked up in the layout it inflated, kept for later binding.
 */
public final class EmptyHistoryViews {
    public Object audio;
    public Object audioTitle;
    public Object back;
    public Object description;
    public Object firstLine;
    public Object fourthLine;
    public Object grid;
    public Object loading;
    public Object name;
    public Object originalName;
    public Object personInfo;
    public Object root;
    public Object rowHeader;
    public Object secondLine;
    public Object story;
    public Object subtitles;
    public Object subtitlesTitle;
    public Object thirdLine;
    public Object loginWithGoogleButton;
    public Object loginWithPassButton;
    public Object loginWithSmsButton;
    public Object regWithEmailButton;
    public Object codeText;
    public Object qrLayout;
    public Object loadingView;
    public Object qrCodeImage;
}
