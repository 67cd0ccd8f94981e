/*
 * Wraps text with Unicode direction controls so that it displays correctly inside a left-to-right
 * or right-to-left context. unicodeWrap gets the text's overall direction from the heuristic it is
 * given and embeds the text when that differs from the context. It also adds LRM or RLM marks
 * before and after the text, consulting getEntryDirection and getExitDirection, which scan with a
 * DirectionalityScanner from the start and from the end.
 */
package text.bidi;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    /**
     * U+200E is the LEFT-TO-RIGHT MARK, and U+200F below is the RIGHT-TO-LEFT MARK.
     */
    public static final String LRM_MARK = Character.toString('\u200e');
    public static final BidiFormatter LTR;
    public static final String RLM_MARK = Character.toString('\u200f');
    public static final BidiFormatter RTL;
    public final int flags;
    public final boolean isRtlContext;
    public final BidiHelper textDirectionHeuristic;

    static {
        RtlBidiHelper heuristic = RequestCollector.DEFAULT;
        // Both shared instances set flag bit 2, which enables the start mark in unicodeWrap.
        LTR = new BidiFormatter(false, 2, heuristic);
        RTL = new BidiFormatter(true, 2, heuristic);
    }

    public BidiFormatter(boolean isRtlCtx, int flags, RtlBidiHelper heuristic) {
        this.isRtlContext = isRtlCtx;
        this.flags = flags;
        this.textDirectionHeuristic = heuristic;
    }

    // Direction of the text's start: 1 for RTL, -1 for LTR, 0 if unknown
    public static int getEntryDirection(CharSequence str) {
        DirectionalityScanner scanner = new DirectionalityScanner(str);
        int result = 0;
        // Class numbers below are the Character.DIRECTIONALITY constants: 0 L, 1 R, 2 AL, 9 BN, 14
        // LRE, 15 LRO, 16 RLE, 17 RLO, 18 PDF.
        scanner.index = 0;
        int firstLevel = 0;
        int lastDirection = 0;
        int level = 0;
        while (true) {
            int index = scanner.index;
            // BN characters are skipped. Any other character inside an embedding stores its level
            // in firstLevel and ends the pass, while a strong character at level 0 decides the
            // result at once.
            if (index < scanner.length && firstLevel == 0) {
                CharSequence text = scanner.text;
                byte directionality;
                // A high surrogate starts a supplementary code point, so the index advances by
                // Character.charCount (two for a valid pair) and the class comes from Character.
                if (Character.isHighSurrogate(scanner.lastChar = text.charAt(index))) {
                    int codePoint = Character.codePointAt(text, scanner.index);
                    int current = scanner.index;
                    scanner.index = Character.charCount(codePoint) + current;
                    directionality = Character.getDirectionality(codePoint);
                } else {
                    scanner.index++;
                    char lastChar = scanner.lastChar;
                    // Characters below U+0700 take their class from the scanner's precomputed
                    // table.
                    if (lastChar < '\u0700') {
                        directionality = DirectionalityScanner.DIRECTIONALITY_CACHE[lastChar];
                    } else {
                        directionality = Character.getDirectionality(lastChar);
                    }
                }
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality == 9) {
                            continue;
                        }
                        switch (directionality) {
                            case 14:
                            case 15:
                                level++;
                                lastDirection = -1;
                                continue;
                            case 16:
                            case 17:
                                level++;
                                lastDirection = 1;
                                continue;
                            case 18:
                                level--;
                                lastDirection = 0;
                                continue;
                            default:
                                break;
                        }
                    } else if (level == 0) {
                        return 1;
                    }
                } else if (level == 0) {
                    break;
                }
                firstLevel = level;
                continue;
            }
            // Example: text made only of digits never raises the level, so firstLevel stays 0 and
            // the result is 0.
            if (firstLevel == 0) {
                return result;
            }
            // The latest initiator that no PDF has followed decides the result. Example: RLE and
            // then an L letter give level 1 and lastDirection 1, so the method returns 1.
            if (lastDirection != 0) {
                return lastDirection;
            }
            // Walk back to find the embedding that holds the first strong character
            while (scanner.index > 0) {
                switch (scanner.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstLevel == level) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstLevel == level) {
                            return 1;
                        }
                        break;
                    case 18:
                        level++;
                        continue;
                    default:
                        continue;
                }
                // Walking backward, an initiator that does not match firstLevel lowers the level
                // and a PDF raises it, so only the initiator that opened firstLevel's embedding
                // returns.
                level--;
            }
            return result;
        }
        return -1;
    }

    // Direction of the text's end: 1 for RTL, -1 for LTR, 0 if unknown
    public static int getExitDirection(CharSequence str) {
        DirectionalityScanner scanner = new DirectionalityScanner(str);
        scanner.index = scanner.length;
        int result = 0;
        int level = 0;
        outer: while (true) {
            // lastLevel holds the level of the last non-BN character seen from the end. It is
            // taken when the inner loop breaks or when continue outer runs, and both happen only
            // while it is 0.
            int lastLevel = level;
            while (true) {
                if (scanner.index > 0) {
                    byte directionality = scanner.previousDirectionality();
                    if (directionality != 0) {
                        if (directionality == 1 || directionality == 2) {
                            if (level != 0) {
                                if (lastLevel == 0) {
                                    break;
                                }
                                continue;
                            }
                            return 1;
                        }
                        if (directionality == 9) {
                            continue;
                        }
                        switch (directionality) {
                            case 14:
                            case 15:
                                // An LRE or LRO that opened the recorded level means the text ends
                                // inside an LTR embedding; the break leads to result -1.
                                if (lastLevel == level) {
                                    break;
                                }
                                level--;
                                continue;
                            case 16:
                            case 17:
                                if (lastLevel == level) {
                                    return 1;
                                }
                                level--;
                                continue;
                            case 18:
                                level++;
                                continue;
                            default:
                                if (lastLevel == 0) {
                                    continue outer;
                                }
                                continue;
                        }
                    } else if (level != 0) {
                        if (lastLevel == 0) {
                            break;
                        }
                        continue;
                    }
                    // Only an L character at level 0 or a matching LRE or LRO reaches this line,
                    // so both report -1.
                    result = -1;
                }
                // Reaching the start of the text without a decision, as happens for empty text,
                // leaves the result at 0.
                return result;
            }
        }
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence text, BidiHelper heuristic) {
        if (text == null) {
            return null;
        }
        // The direction comes from the heuristic argument, not from the stored
        // textDirectionHeuristic.
        boolean isRtl = heuristic.isRtlText(text, text.length());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int stereoReset = this.flags & 2;
        String exitMark = "";
        boolean isRtlContext = this.isRtlContext;
        // The start mark is added only when flag bit 2 is set. It is LRM when an LTR context gets
        // text judged RTL or text that enters with RTL, and RLM in the mirror case.
        if (stereoReset != 0) {
            boolean textIsRtl = (isRtl ? RequestCollector.RTL : RequestCollector.LTR).isRtlText(text, text.length());
            builder.append(!isRtlContext && (textIsRtl || getEntryDirection(text) == 1) ? LRM_MARK
                    : isRtlContext && (!textIsRtl || getEntryDirection(text) == -1) ? RLM_MARK : "");
        }
        // RLE (U+202B) or LRE (U+202A) opens the embedding, and PDF (U+202C) closes it.
        if (isRtl != isRtlContext) {
            builder.append(isRtl ? '\u202b' : '\u202a');
            builder.append(text);
            builder.append('\u202c');
        } else {
            builder.append(text);
        }
        boolean textIsRtl = (isRtl ? RequestCollector.RTL : RequestCollector.LTR).isRtlText(text, text.length());
        // The exit mark is considered whatever the flags are, based on the text's direction and
        // its last strong character.
        if (!isRtlContext && (textIsRtl || getExitDirection(text) == 1)) {
            exitMark = LRM_MARK;
        } else if (isRtlContext && (!textIsRtl || getExitDirection(text) == -1)) {
            exitMark = RLM_MARK;
        }
        builder.append(exitMark);
        return builder;
    }
}
