/*
 * Turns an HTML message body into a styled AnnotatedString. format scans the input with
 * HTML_TOKEN_PATTERN, feeds text runs through appendText, and opens or closes styles, links and
 * line breaks as tags arrive. All formatting state lives in locals of one format call: a
 * StyledTextBuilder, a stack of open tags with how many spans each pushed, a list stack with
 * counters, and nesting depths for pre, blockquote and mx-reply. Block tags never write newlines
 * themselves; they call requestBreak, and the next non-empty appendText turns the queued break
 * into a newline or a wider paragraph gap.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.TextUnitKt;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.CharsKt;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public abstract class HtmlFormatter {

    // 1. HTML Parsing & Configuration

    public static final Regex HTML_TOKEN_PATTERN = new Regex(
            "<!--.*?-->" + "|" +
                    "<(/?)([a-zA-Z][a-zA-Z0-9-]*)([^>]*?)(/?)>" + "|" +
                    "([^<]+)" + "|" +
                    "<",
            RegexOption.DOT_MATCHES_ALL
    );

    /**
     * Group 1 is the name; groups 3, 4 and 5 hold a double-quoted, single-quoted or bare value,
     * and a name with no '=' matches with all three empty.
     */
    public static final Regex ATTRIBUTE_PATTERN = new Regex(
            "([a-zA-Z-]+)(?:\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+)))?"
    );

    public static final Regex WHITESPACE_PATTERN = new Regex("\\s+");

    /**
     * Opening any of these requests a line break before it, and closing one that sits on the tag
     * stack requests a break after it.
     */
    public static final Set<String> BLOCK_TAGS = SetsKt.setOf(
            "p", "div", "ul", "ol", "li", "blockquote", "pre",
            "h1", "h2", "h3", "h4", "h5", "h6",
            "hr", "table", "tr", "details", "summary"
    );

    /**
     * Treated as self-closing even without a trailing slash; format handles each of them in its
     * own case, so none is ever pushed on the tag stack.
     */
    public static final Set<String> VOID_TAGS =
            SetsKt.setOf("br", "hr", "img");

    public static final Set<String> MARGIN_TAGS = SetsKt.setOf(
            "p", "ul", "ol", "blockquote", "pre", "h1", "h2", "h3", "h4", "h5", "h6", "table", "details"
    );

    public static final Regex ENTITY_PATTERN =
            new Regex("&(#x[0-9a-fA-F]+|#[0-9]+|[a-zA-Z]+);");

    public static final Map<String, String> ENTITIES = MapsKt.mapOf(
            new Pair("amp", "&"),
            new Pair("lt", "<"),
            new Pair("gt", ">"),
            new Pair("quot", "\""),
            new Pair("apos", "'"),
            new Pair("nbsp", "\u00A0"),
            new Pair("mdash", "\u2014"),
            new Pair("ndash", "\u2013"),
            new Pair("hellip", "\u2026")
    );

    // 2. Helpers

    public static Map<String, String> parseAttributes(String tagContent) {
        // A blank tag body, such as the empty rest of "<p>", yields an empty map without running
        // the pattern.
        if (StringsKt.isBlank(tagContent)) return (Map) MapsKt.emptyMap();

        Sequence matches = ATTRIBUTE_PATTERN.findAll(tagContent, 0);
        // Insertion order is kept; a repeated name overwrites the earlier value, and since keys
        // are lowercased, HREF and href collide.
        Map<String, String> attrs = new LinkedHashMap<>();

        Iterator<?> iterator = matches.iterator();
        while (iterator.hasNext()) {
            MatchResult match = (MatchResult) iterator.next();
            List<String> groups = match.getGroupValues();
            MatchGroupCollection group = match.getGroups();

            String key = ((String) groups.get(1)).toLowerCase(Locale.ROOT);

            // The first non-null of the three value groups wins; an attribute without a value,
            // like data-mx-spoiler, maps to an empty string, which still makes containsKey true.
            String value = group.get(3) != null ? group.get(3).getValue() :
                    group.get(4) != null ? group.get(4).getValue() :
                            group.get(5) != null ? group.get(5).getValue() : "";

            if (StringsKt.contains(value, '&', false)) {
                value = ENTITY_PATTERN.replace(value, new RoomFilter((byte) 8));
            }

            attrs.put(key, value);
        }

        return attrs;
    }

    public static PackedColor parseColor(String colorStr) {
        if (colorStr == null) return null;

        String clean = StringsKt.removePrefix(StringsKt.trim(colorStr).toString(), "#");

        Object result;
        try {
            int len = clean.length();
            // Only the 6-digit and 3-digit forms are accepted; any other length, such as 8-digit
            // ARGB, returns null.
            result = switch (len) {
                case 6 -> {
                    CharsKt.checkRadix(16);
                    long rgb24 = Long.parseLong(clean, 16);
                    // The 24-bit value is ORed with an opaque alpha byte: "ff8800" gives
                    // 0xFFFF8800.
                    yield new PackedColor(ColorKt.Color(0xFF000000L | rgb24));
                }
                case 3 -> {
                    // Each digit is doubled, so "f0a" expands to "ff00aa" before parsing.
                    String expanded = clean.chars()
                            .mapToObj(c -> String.valueOf((char)c + "" + (char)c))
                            .collect(java.util.stream.Collectors.joining(""));
                    CharsKt.checkRadix(16);
                    long rgb24 = Long.parseLong(expanded, 16);
                    yield new PackedColor(ColorKt.Color(0xFF000000L | rgb24));
                }
                default -> null;
            };
        } catch (Throwable throwable) {
            // Non-hex input like "zzzzzz" makes parseLong throw; the failure is recorded and
            // turned into null below, so callers get either a color or null.
            result = new FailureResult(throwable);
        }

        return (result instanceof FailureResult) ? null : (PackedColor) result;
    }

    public static final void requestBreak(StyledTextBuilder out, Ref.IntRef pendingBreaks, boolean isHeader) {
        // A break is recorded only once something has been written, so leading block tags add no
        // blank lines at the top.
        if (out.text.length() > 0) {
            // Taking the max means several tags in a row never stack their breaks, and a paragraph
            // gap (2) wins over a newline (1): "</li></ul>" with no outer list leaves 2.
            pendingBreaks.element = Math.max(pendingBreaks.element, isHeader ? 2 : 1);
        }
    }

    public static final void appendText(StyledTextBuilder out, Ref.CharRef lastChar, Ref.IntRef pendingBreaks, String text) {
        StringBuilder sb = out.text;
        // Empty text returns before pending breaks are touched, so a queued break waits for real
        // text.
        if (text.length() == 0) return;

        // Pending breaks are flushed only here, just before the text that follows them, so block
        // tags closing at the end of the input write nothing.
        if (pendingBreaks.element != 0) {
            if (sb.length() > 0) {
                if (pendingBreaks.element == 2) {
                    // A zero-width space carrying a paragraph style produces the wider gap
                    ParagraphStyleSpec attrs = new ParagraphStyleSpec(
                            0, 0, TextUnitKt.getSp(7), null,
                            null, null, 0, 0,
                            null
                    );
                    // The range is opened at the current end of the text, just before the
                    // zero-width space appended below; no newline is written in this branch.
                    StyledRange info = new StyledRange(attrs, sb.length(), 0, 12);

                    out.ranges.add(info);
                    out.openRanges.add(info);

                    int index = out.ranges.size() - 1;
                    // popTo with the range's own index runs in finally, so the range is closed
                    // whether or not the append succeeds.
                    try {
                        sb.append("\u200B");
                    } finally {
                        out.popTo(index);
                    }
                } else if (lastChar.element != '\n') {
                    sb.append('\n');
                }
                lastChar.element = '\n';
            }
            pendingBreaks.element = 0;
        }

        sb.append(text);
        lastChar.element = text.charAt(text.length() - 1);
    }

    /**
     * The IntRef counts pushes rather than breaks: format hands in each tag's spanCount, so the
     * closing tag later pops exactly that many styles.
     */
    public static final void pushStyle(StyledTextBuilder out, Ref.IntRef pendingBreaks, SpanStyleSpec style) {
        out.pushStyle(style);
        pendingBreaks.element++;
    }

    // 3. Main Parsing Logic

    public static AnnotatedString format(String html, HtmlTheme theme, String currentUserId) throws UnsupportedEncodingException {
        StyledTextBuilder out = new StyledTextBuilder();
        ArrayList<OpenTag> tagStack = new ArrayList<>();
        // Each entry is a one-element array: -1 for a ul, otherwise the next number to print for
        // an ol.
        ArrayList<int[]> listStack = new ArrayList<>();
        Ref.CharRef lastChar = new Ref.CharRef();
        // Starting at '\n' makes the first text count as the beginning of a line.
        lastChar.element = '\n';

        Ref.IntRef pendingBreaks = new Ref.IntRef();
        // preDepth turns off whitespace collapsing, quoteDepth adds the quote marker, and
        // replyDepth suppresses everything inside mx-reply.
        int preDepth = 0, quoteDepth = 0, replyDepth = 0;

        Sequence tokens = HTML_TOKEN_PATTERN.findAll(html, 0);
        Iterator<?> iterator = tokens.iterator();

        while (iterator.hasNext()) {
            MatchGroupCollection groups = ((MatchResult) iterator.next()).getGroups();

            if (groups.get(5) != null) {
                // Everything inside mx-reply is dropped: text here, and tags at the replyDepth
                // check further down.
                if (replyDepth > 0) continue;
                String text = groups.get(5).getValue();
                if (StringsKt.contains(text, '&', false)) {
                    text = ENTITY_PATTERN.replace(text, new RoomFilter((byte) 8));
                }
                StringBuilder sb = out.text;
                if (preDepth == 0) {
                    // Outside pre, every whitespace run, newlines included, becomes one space; "\n
                    // hello   world" after a <p> becomes " hello world" and then, being at a line
                    // start, "hello world".
                    text = WHITESPACE_PATTERN.replace(text, " ");
                    // Leading whitespace is dropped at the start of a line
                    if (lastChar.element == '\n' || pendingBreaks.element > 0 || sb.length() == 0) {
                        CharSequence trimmed = "";
                        for (int i = 0; i < text.length(); i++) {
                            if (!CharsKt.isWhitespace(text.charAt(i))) {
                                trimmed = text.subSequence(i, text.length());
                                break;
                            }
                        }
                        text = trimmed.toString();
                    }
                    // A run that was only whitespace at a line start vanishes entirely.
                    if (text.length() == 0) continue;
                }
                // Inside a blockquote, a text run that starts a line gets the marker first; the
                // marker's own appendText flushes any pending break, so the marker lands on the
                // new line.
                if (quoteDepth > 0 && (lastChar.element == '\n' || pendingBreaks.element > 0 || sb.length() == 0)) {
                    appendText(out, lastChar, pendingBreaks, "▎ ");
                }
                appendText(out, lastChar, pendingBreaks, text);
                continue;
            }

            if (groups.get(2) != null) {
                String tagName = groups.get(2).getValue().toLowerCase(Locale.ROOT);
                boolean isEnd = Intrinsics.areEqual(groups.get(1) != null ? groups.get(1).getValue() : null, "/");
                String rest = groups.get(3) != null ? groups.get(3).getValue() : "";
                boolean isSelf = Intrinsics.areEqual(groups.get(4) != null ? groups.get(4).getValue() : null, "/") || VOID_TAGS.contains(tagName);

                if (tagName.equals("mx-reply")) {
                    if (isEnd) {
                        replyDepth--;
                        // Clamped so that a stray closing tag does not cancel a later opening one.
                        if (replyDepth < 0) replyDepth = 0;
                    } else {
                        replyDepth++;
                    }
                    continue;
                }

                if (replyDepth > 0) continue;

                if (isEnd) {
                    // Finds the most recent open tag of this name; previous() followed by
                    // nextIndex() yields that element's index.
                    int startIndex = -1;
                    ListIterator<OpenTag> li = tagStack.listIterator(tagStack.size());
                    while (li.hasPrevious()) {
                        if (li.previous().tag.equals(tagName)) {
                            startIndex = li.nextIndex();
                            break;
                        }
                    }
                    // A closing tag with no matching open tag is ignored.
                    if (startIndex < 0) continue;

                    // Every tag opened after the match is closed as well, so "<b><i>x</b>" ends
                    // both the italic and the bold spans.
                    while (tagStack.size() > startIndex) {
                        OpenTag top = tagStack.remove(tagStack.size() - 1);

                        for (int i = 0; i < top.spanCount; i++) out.pop();
                        switch (top.tag) {
                            case "pre" -> preDepth--;
                            case "blockquote" -> quoteDepth--;
                            case "ol", "ul" -> { if (!listStack.isEmpty()) listStack.remove(listStack.size() - 1); }
                        }
                        if (BLOCK_TAGS.contains(top.tag)) {
                            // listStack is checked after the pop above, so closing an outer list
                            // asks for a paragraph gap, while closing a nested one gives a single
                            // newline.
                            requestBreak(out, pendingBreaks, MARGIN_TAGS.contains(top.tag) && listStack.isEmpty());
                        }
                    }
                } else {
                    switch (tagName) {
                        // br writes a real newline through appendText, which first flushes any
                        // pending break.
                        case "br" -> appendText(out, lastChar, pendingBreaks, "\n");
                        case "hr" -> {
                            requestBreak(out, pendingBreaks, true);
                            // The rule is framed by paragraph gaps on both sides.
                            appendText(out, lastChar, pendingBreaks, "───────────");
                            requestBreak(out, pendingBreaks, true);
                        }
                        case "img" -> {
                            String alt = parseAttributes(rest).get("alt");
                            if (alt != null) appendText(out, lastChar, pendingBreaks, alt);
                        }
                        default -> {
                            if (BLOCK_TAGS.contains(tagName))
                                requestBreak(out, pendingBreaks, MARGIN_TAGS.contains(tagName) && listStack.isEmpty());
                            // Counts how many styles or links this tag pushes: 0 for plain block
                            // tags, up to 2 for a mention or a span with both colors.
                            Ref.IntRef spanCount = new Ref.IntRef();
                            switch (tagName) {
                                case "strong", "b" -> pushStyle(out, spanCount, new SpanStyleSpec(0, 0, FontWeight.Companion.getBold(), null, null, null, null, 0, null, null, null, 0, null, null, 65531));
                                case "em", "i" -> pushStyle(out, spanCount,
                                        new SpanStyleSpec(0, 0, null, new FontStyleValue(1), null, null, null, 0, null, null, null,0,null,null,65527));
                                case "u" -> pushStyle(out, spanCount, new SpanStyleSpec(0, 0, null, null, null, null, null, 0, null, null, null, 0, TextDecoration.Companion.getUnderline(), null, 61439));
                                case "del", "s", "strike" -> pushStyle(out, spanCount, new SpanStyleSpec(0, 0, null, null, null, null, null, 0, null, null, null,0,TextDecoration.Companion.getLineThrough(),null,61439));
                                case "code" -> pushStyle(out, spanCount, new SpanStyleSpec(0, TextUnitKt.getEm(0.92), null, null, null, FontFamily.Companion.getMonospace(), null,
                                                0, null, null, null, theme.codeBackground, null, null, 63453));
                                case "pre" -> {
                                    preDepth++;
                                    pushStyle(out, spanCount,
                                            new SpanStyleSpec(0, TextUnitKt.getEm(0.9), null, null, null, FontFamily.Companion.getMonospace(), null, 0, null, null, null, theme.codeBackground, null, null, 63453));
                                }
                                case "blockquote" -> {
                                    quoteDepth++;
                                    pushStyle(out, spanCount, new SpanStyleSpec(theme.quoteColor, 0, null, null, null, null, null,0,null,null,null,0,null,null,65534));
                                }
                                case "ul" -> listStack.add(new int[]{-1});
                                case "ol" -> {
                                    String startStr = parseAttributes(rest).get("start");
                                    // A missing or non-numeric start falls back to 1; <ol
                                    // start="3"> numbers its items 3, 4, 5.
                                    int start = startStr != null && StringsKt.toIntOrNull(startStr, 10) != null ? StringsKt.toIntOrNull(startStr, 10) : 1;
                                    listStack.add(new int[]{start});
                                }
                                case "li" -> {
                                    int[] listInfo = (int[]) CollectionsKt.lastOrNull(listStack);
                                    // Indent is two spaces per enclosing list beyond the first; an
                                    // li outside any list gets an unindented bullet.
                                    int depth = Math.max(listStack.size() - 1, 0);
                                    String indent = StringsKt.repeat("  ", depth);
                                    // The number is post-incremented in the stack entry, so each
                                    // later li of the same ol gets the next value.
                                    appendText(out, lastChar, pendingBreaks, (listInfo != null && listInfo[0] >= 0)
                                                    ? indent + (listInfo[0]++) + ". "
                                                    : indent + "• ");
                                }
                                case "a" -> {
                                    String href = parseAttributes(rest).get("href");
                                    if (href == null) href = "";
                                    String userId = null;

                                    try {
                                    // Only the part before any '?' and then before any '/' is
                                    // decoded; a fragment "%40bob%3Ahs?via=x" gives "@bob:hs".
                                    if (href.startsWith("https://matrix.to/#/")) {
                                        // URLDecoder.decode throws IllegalArgumentException on a
                                        // malformed percent escape, and the link is then styled
                                        // as a plain link.
                                        userId = URLDecoder.decode(Substrings.before(Substrings.before(StringsKt.removePrefix(href, "https://matrix.to/#/"), '?'), '/'), "UTF-8");
                                        // Only ids starting with '@', '#' or '!' are styled as
                                        // mentions; anything else falls back to a plain link.
                                        if (!userId.startsWith("@") && !userId.startsWith("#") && !userId.startsWith("!")) userId = null;
                                    } else if (href.startsWith("matrix:u/")) {
                                        userId = "@" + URLDecoder.decode(Substrings.before(Substrings.before(StringsKt.removePrefix(href, "matrix:u/"), '?'), '/'), "UTF-8");
                                    }
                                    } catch (IllegalArgumentException e) {
                                        userId = null;
                                    }

                                    if (userId != null) {
                                        // The decoded id must equal currentUserId exactly, so a
                                        // null currentUserId never gives self-mention colors.
                                        boolean isSelfMention = currentUserId != null &&
                                                userId.equals(currentUserId);

                                        long textColor = isSelfMention
                                                ? theme.selfMentionColor
                                                : theme.mentionColor;
                                        long bgColor = isSelfMention
                                                ? theme.selfMentionBackground
                                                : theme.mentionBackground;
                                        FontWeight weight = FontWeight.Companion.getSemiBold();

                                        pushStyle(out, spanCount,
                                                new SpanStyleSpec(textColor, 0, weight, null, null, null, null, 0, null, null, null,
                                                bgColor, null,null,
                                                        63482));

                                        // The link counts as a second span, so the closing </a>
                                        // pops both the mention style and the link.
                                        out.pushLink(new UrlLinkSpec(href, null, 6));
                                        spanCount.element++;
                                    } else if (!StringsKt.isBlank(href)) {
                                        out.pushLink(new UrlLinkSpec(href,
                                                        new LinkStylesSpec(
                                                        new SpanStyleSpec(theme.linkColor, 0,null,null,
                                                                null,null,null, 0,null,null,null,
                                                                0,TextDecoration.Companion.getUnderline(),null,61438),
                                                        null, null,null),
                                                        4));
                                        spanCount.element++;
                                    }
                                }
                                case "font", "span" -> {
                                    Map<String, String> fa = parseAttributes(rest);
                                    // A spoiler uses the same color for text and background, which
                                    // hides the text; any color attributes on it are ignored.
                                    if (fa.containsKey("data-mx-spoiler")) {
                                        long spoilerColor = theme.spoilerColor;
                                        pushStyle(out, spanCount,
                                                new SpanStyleSpec(spoilerColor, 0,null,null,
                                                        null,null,null,0,
                                                        null,null,null,
                                                        spoilerColor,null,null,63486)
                                        );
                                    } else {
                                        // data-mx-color takes precedence over color; the text and
                                        // background colors are pushed as separate spans, each
                                        // only when it parses.
                                        String colorValue = fa.get("data-mx-color");
                                        if (colorValue == null)
                                            colorValue = fa.get("color");

                                        PackedColor color = parseColor(colorValue);
                                        if (color != null) {
                                            long c = color.value;
                                            pushStyle(out, spanCount,
                                                    new SpanStyleSpec(c, 0, null,null,null,null,null,0,null,null,null,0,null,null,65534));
                                        }

                                        PackedColor bgColor = parseColor(fa.get("data-mx-bg-color"));
                                        if (bgColor != null) {
                                            long c = bgColor.value;
                                            pushStyle(out, spanCount, new SpanStyleSpec(0, 0,null,null,null,null,null,0,null,null,null,c,null,null,63487));
                                        }
                                    }
                                }
                                case "sup", "sub" -> {
                                    long size = TextUnitKt.getEm( 0.8);
                                    BaselineShiftValue baseline = new BaselineShiftValue(tagName.equals("sup") ? 0.5F : -0.5F);
                                    pushStyle(out, spanCount,
                                            new SpanStyleSpec(0,size,null,null,null,
                                            null,null,0, baseline,null,null, 0,null,null,65277)
                                    );
                                }
                                case "h1", "h2", "h3", "h4", "h5", "h6" -> {
                                    long size2 = TextUnitKt.getEm(
                                            switch (tagName) {
                                                case "h1", "h2" -> 1.2;
                                                default -> 1.08;
                                            }
                                    );
                                    FontWeight bold = FontWeight.Companion.getBold();

                                    pushStyle(out, spanCount,
                                            new SpanStyleSpec(0,size2,bold,null,null,
                                            null,null,0,null,
                                            null,null, 0,null,null,65529));
                                }
                            }
                            // Only tags that are not self-closing stay open; the stored count
                            // tells the closing tag how many pops to make.
                            if (!isSelf) tagStack.add(new OpenTag(tagName, spanCount.element));
                            else {
                                // A self-closing tag such as "<b/>" opens and closes at once: its
                                // spans are popped, and the depth or list counter it raised is
                                // undone.
                                for (int i = 0; i < spanCount.element; i++) out.pop();
                                switch (tagName) {
                                    case "pre" -> preDepth--;
                                    case "blockquote" -> quoteDepth--;
                                    case "ol", "ul" -> listStack.remove(listStack.size() - 1);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Close the styles of tags left open, innermost first
        for (Iterator<?> reversed = CollectionsKt.asReversed(tagStack).iterator(); reversed.hasNext(); ) {
            int spans = ((OpenTag) reversed.next()).spanCount;
            for (int i = 0; i < spans; i++) out.pop();
        }

        AnnotatedString result = out.toAnnotatedString();

        String text = result.getText();
        int end = text.length();
        while (end > 0 && (text.charAt(end - 1) == '\n' || text.charAt(end - 1) == ' ' || text.charAt(end - 1) == '\u200B')) end--;
        if (end == text.length()) return result;
        return result.subSequence(0, end);
    }

}
