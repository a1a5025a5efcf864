/*
 * InputFilter that trims edits toward a number of at most four integer digits and two decimal
 * digits. Android calls filter() before applying each edit: null accepts it, an empty string
 * rejects it and a shorter sequence keeps only part of it. The current text is split on the point,
 * and the rules are chosen by the number of parts, with separate handling for multi-character
 * pastes.
 */
package cn.garnetor.goal.mvp.device;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {

    private static final int MAX_INTEGER_DIGITS = 4; // 最大整数位数
    private static final int MAX_DECIMAL_DIGITS = 2; // 最大小数点后位数
    private static final int MAX_TOTAL_LENGTH_WITH_POINT = MAX_INTEGER_DIGITS + 1 + MAX_DECIMAL_DIGITS; // 最大总长度（包括小数点）

    private int currentMaxLength = MAX_INTEGER_DIGITS; // 当前允许的最大长度，初始为整数位数
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Deletions arrive with an empty source and are always accepted.
        if ("".equals(source.toString())) {
            return null;
        }

        String destString = dest.toString();
        // split drops trailing empty parts, so "12." gives one part and ".5" gives two. Case 1
        // therefore also covers text that ends in a point.
        String[] destArrays = destString.split("\\.");
        int it = destArrays.length;
        switch (it) {
            case 2: // 按照小数位的根据 小数限制输入
                String destBitValue = destArrays[0]; // 获取小数点前面的内容
                String beiyong = destArrays[1];

                // 根据插入位置在小数点前还是后分别限制
                if (dstart <= destString.indexOf(".")) {
                    // A caret right on the point counts as the integer side. For example, with
                    // dest "12.5" and "345" typed at the start, 3+2 >= 4, so only "34" is kept.
                    if (destBitValue.length() >= MAX_INTEGER_DIGITS) {
                        return "";
                    } else {
                        if (source.length() + destBitValue.length() >= MAX_INTEGER_DIGITS) {
                            return source.subSequence(0, MAX_INTEGER_DIGITS - destBitValue.length());
                        }
                    }
                } else {
                    // For example, with dest "1.5" and "678" pasted after the point, 3+1 >= 2, so
                    // only "6" is kept.
                    if (beiyong.length() >= MAX_DECIMAL_DIGITS) {
                        return "";
                    } else {
                        if (source.length() + beiyong.length() >= MAX_DECIMAL_DIGITS) {
                            return source.subSequence(0, MAX_DECIMAL_DIGITS - beiyong.length());
                        }
                    }
                }

                break;
            case 1://尚未输入小数部分的情况，可以输入小数点和数字
                // currentMaxLength is reassigned here before each use: 7 when the text ends in a
                // point, else 4.
                if (destString.indexOf(".") != -1) {
                    currentMaxLength = MAX_TOTAL_LENGTH_WITH_POINT;
                } else {
                    currentMaxLength = MAX_INTEGER_DIGITS;
                }

                if (source.length() > 1) { // 处理复制粘贴的情况
                    String[] sourceArrays = source.toString().split("\\.");
                    switch (sourceArrays.length) {
                        case 1:
                            // 在末尾小数点之后粘贴时，按最大小数位数截取
                            if (destString.indexOf(".") != -1 && dstart > destString.indexOf(".")
                                    && source.length() > MAX_DECIMAL_DIGITS) {
                                return source.subSequence(0, MAX_DECIMAL_DIGITS);
                            }
                            // 当前 source 长度加上目标段落的长度是否超过当前最大长度
                            if (source.length() + dest.length() > currentMaxLength) {
                                // 如果超过最大长度，截取 source 以适应最大长度
                                // 注意：这里我们只需要考虑 source，因为我们要保证结果不超过最大长度
                                return source.subSequence(0, currentMaxLength - dest.length());
                            }
                            // For example, with dest "12" and "345" pasted, 5 > 4, so "34" goes
                            // in. Pastes that fit fall through to the integer-length check below.
                            break;
                        case 2:
                            // 初始化结果字符串
                            String presult = "";
                            // 插入位置是否在末尾
                            if (dstart == dest.length()) {
                                // 目标已含小数点时，不能再添加第二个小数点
                                if (destString.indexOf(".") != -1) {
                                    return "";
                                }
                                // 整数部分超过最大限制则截取，否则直接添加到结果字符串中
                                if (sourceArrays[0].length() + dest.length() > MAX_INTEGER_DIGITS) {
                                    presult += sourceArrays[0].subSequence(0, MAX_INTEGER_DIGITS - dest.length());
                                } else {
                                    presult += sourceArrays[0];
                                }
                                // For example, with dest "1" and "234.567" pasted at the end,
                                // "234" is kept because 3+1 is not above 4, then the point, then
                                // "56", giving "234.56".
                                presult += ".";
                                // 处理小数部分
                                if (sourceArrays[1].length() > MAX_DECIMAL_DIGITS) {
                                    // 如果小数部分超过最大限制，则截取到最大小数位数
                                    presult += sourceArrays[1].substring(0, MAX_DECIMAL_DIGITS);
                                } else {
                                    // 如果小数部分不超过最大限制，则直接添加到结果字符串中
                                    presult += sourceArrays[1];
                                }
                            } else {
                                // A paste that is not at the end keeps only the source's integer
                                // part, cut to the room left by the whole dest length. Its point
                                // and decimals are dropped.
                                if (sourceArrays[0].length() + dest.length() > MAX_INTEGER_DIGITS) {
                                    presult += sourceArrays[0].subSequence(0, MAX_INTEGER_DIGITS - dest.length());
                                } else {
                                    presult = presult + sourceArrays[0];
                                }
                            }
                            return presult;
                    }
                }

                // Typed characters and pastes that fell through are rejected once the integer part
                // fills currentMaxLength, except a lone point. For example, dest "1234" rejects
                // "5" but accepts ".".
                if (destArrays[0].length() >= currentMaxLength && !".".equals(source.toString())) {
                    return "";
                }
                break;
            // Any other part count adds no limit, including text of only a point, which splits
            // into no parts at all.
            default:
                break;
        }
        return null; // 允许用户输入
    }
}
