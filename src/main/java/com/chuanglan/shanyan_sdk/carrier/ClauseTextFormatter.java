/*
 * Builds the consent sentence for a TextView from SDK configuration, attaches up to four clause
 * spans, each paired with its URL, and positions a host view with RelativeLayout rules.
 * setClauseText reads the lead, prefix and tail texts from the config, or falls back to a
 * device-tag tail, and joins them into one string. It then finds each clause name by searching
 * forward from the previous match and sets its span. Last, it calls applyButtonLayout and
 * configures and fills the TextView. The joined text, the names and the span builder are static
 * fields that every call overwrites.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.utils.DeviceUtils;
import com.chuanglan.shanyan_sdk.utils.DisplayUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;

/**
 * 协议文本格式化器（条款拼接、可点击条款、按钮布局）
 */
public class ClauseTextFormatter {
    private String titleLabel;
    private String leadLabel; //前置文案
    private String clauseLabel1; //条款前缀1
    private String clauseLabel2; //条款前缀2
    private String clauseLabel3; //条款前缀3
    private String tailLabel; //尾部文案
    private String url1;
    private String url2;
    private int pageIndex;
    private Context context;
    private int marginTop;
    private int marginLeft;
    private String title;

    /**
     * The static text and names hold only the most recent call's values; each setClauseText run
     * rewrites them before building spans.
     */
    private static String text; // 完整文案
    private static String name1; // 条款1文案
    private static String name2; // 条款2文案
    /**
     * A new builder is created on each call and emptied in that call's finally block.
     */
    private static SpannableStringBuilder spannableStringBuilder;
    private static String name3; // 条款3文案

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28.
     */
    private static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 协议文案排列多样式
     *
     * @param context       上下文
     * @param tvPrivacy     协议展示控件
     * @param clauseName    协议名称1
     */
    public static void setClauseText(Context context, TextView tvPrivacy,
            String clauseName, String clauseNameThree, String nameFrist, String nameSecond,
            String urlFrist, String urlSecond, String urlThird, String urlFourth, int pageIndex,
            int color, View aaView, int margintop, int marginRight, int marginLeft, String title) {
        try {
            String deviceName;
            String leadLabel = ""; //前置文案
            String clauseLabel1 = ""; //条款前缀1
            String clauseLabel2 = ""; //条款前缀2
            String clauseLabel3 = ""; //条款前缀3
            String tailLabel = "";
            SdkConfig sdkConfig = ConfigProvider.getInstance(context).getConfig();
            deviceName = DeviceUtils.getDeviceTag(context);
            // The fallback applies only when all five configured texts are empty. Any one
            // non-empty value takes all five from the config as they are.
            if (StringUtils.isEmpty(sdkConfig.getLeadText())
                    && StringUtils.isEmpty(sdkConfig.getClausePrefix1())
                    && StringUtils.isEmpty(sdkConfig.getClausePrefix2())
                    && StringUtils.isEmpty(sdkConfig.getClausePrefix3())
                    && StringUtils.isEmpty(sdkConfig.getTailText())) {
                tailLabel = deviceName + "获取本机号码";
            } else {
                clauseLabel1 = sdkConfig.getClausePrefix1();
                clauseLabel2 = sdkConfig.getClausePrefix2();
                clauseLabel3 = sdkConfig.getClausePrefix3();
                leadLabel = sdkConfig.getLeadText();
                tailLabel = sdkConfig.getTailText();

            }
            // Both branches join lead text, clauseName, the three optional prefixed names and the
            // tail in the same order. The compact flag changes only the span bounds set below.
            if (!sdkConfig.isCompact()) {
                if (StringUtils.isNotEmpty(sdkConfig.getClauseName())) {
                    // A configured name adds its prefix only when the name is non-empty. An empty
                    // piece later also suppresses span two, three or four respectively.
                    name1 = clauseLabel1 + "" + sdkConfig.getClauseName() + "";
                } else {
                    name1 = "";
                }
                if (StringUtils.isNotEmpty(sdkConfig.getClauseNameTwo())) {
                    name2 = clauseLabel2 + "" + sdkConfig.getClauseNameTwo() + "";
                } else {
                    name2 = "";
                }
                if (StringUtils.isNotEmpty(sdkConfig.getClauseNameThree())) {
                    name3 = clauseLabel3 + "" + sdkConfig.getClauseNameThree() + "";
                } else {
                    name3 = "";
                }
                text = leadLabel + "" + clauseName + "" + name1 + name2 + name3 + tailLabel;
            } else {
                if (StringUtils.isNotEmpty(sdkConfig.getClauseName())) {
                    name1 = clauseLabel1 + sdkConfig.getClauseName();
                } else {
                    name1 = "";
                }
                if (StringUtils.isNotEmpty(sdkConfig.getClauseNameTwo())) {
                    name2 = clauseLabel2 + sdkConfig.getClauseNameTwo();
                } else {
                    name2 = "";
                }
                if (StringUtils.isNotEmpty(sdkConfig.getClauseNameThree())) {
                    name3 = clauseLabel3 + sdkConfig.getClauseNameThree();
                } else {
                    name3 = "";
                }
                text = leadLabel + clauseName + name1 + name2 + name3 + tailLabel;
            }

            spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(text);

            // Span one pairs clauseName with urlFrist, two pairs clauseNameThree with urlSecond,
            // three pairs nameFrist with urlThird, and four pairs nameSecond with urlFourth. All
            // four share title, context and pageIndex.
            ProtocolSpanOne protocolSpanOne = new ProtocolSpanOne(clauseName, title, context, urlFrist, pageIndex);
            ProtocolSpanTwo protocolSpanTwo = new ProtocolSpanTwo(clauseNameThree, title, context, urlSecond, pageIndex);
            ProtocolSpanThree protocolSpanThree = new ProtocolSpanThree(nameFrist, title, context, urlThird, pageIndex);
            ProtocolSpanFour protocolSpanFour = new ProtocolSpanFour(nameSecond, title, context, urlFourth, pageIndex);
            int start;
            if (!sdkConfig.isCompact()) {
                // Here each span runs from one character before its name to one after it. For text
                // "ab" + "XY" + ..., indexOf is 2, so the span covers indices 1 to 4. A name that
                // is absent, or at index 0, gives start -1, so setSpan throws and the catch below
                // skips layout and setText.
                start = text.indexOf(clauseName) - 1;
                spannableStringBuilder.setSpan(protocolSpanOne, start, start + clauseName.length() + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int startTwo;
                if (name1 != null && name1.length() > 0) {
                    // Searching from just past the previous match keeps a repeated name from
                    // matching an earlier occurrence.
                    startTwo = text.indexOf(clauseNameThree, start + clauseName.length()) - 1;
                    spannableStringBuilder.setSpan(protocolSpanTwo, startTwo, startTwo + clauseNameThree.length() + 2,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // With no span two, the next search starts at the beginning of the text.
                    startTwo = 0;
                }
                int startThree;
                if (name2 != null && name2.length() > 0) {
                    startThree = text.indexOf(nameFrist, startTwo + name1.length()) - 1;
                    spannableStringBuilder.setSpan(protocolSpanThree, startThree, startThree + nameFrist.length() + 2,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    startThree = 0;
                }
                if (name3 != null && name3.length() > 0) {
                    int startFour = text.indexOf(nameSecond, startThree + name2.length()) - 1;
                    spannableStringBuilder.setSpan(protocolSpanFour, startFour, startFour + nameSecond.length() + 2,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            } else {
                // Compact mode spans exactly the name, so "abXY..." gives indices 2 to 3, with end
                // 4 exclusive.
                start = text.indexOf(clauseName);
                spannableStringBuilder.setSpan(protocolSpanOne, start, start + clauseName.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int startTwo;
                if (name1 != null && name1.length() > 0) {
                    startTwo = text.indexOf(clauseNameThree, start + clauseName.length());
                    spannableStringBuilder.setSpan(protocolSpanTwo, startTwo, startTwo + clauseNameThree.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    startTwo = 0;
                }
                int startThree;
                if (name2 != null && name2.length() > 0) {
                    // In this branch each search offset advances by the previous name passed in,
                    // not by name1 or name2.
                    startThree = text.indexOf(nameFrist, startTwo + clauseNameThree.length());
                    spannableStringBuilder.setSpan(protocolSpanThree, startThree, startThree + nameFrist.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    startThree = 0;
                }
                if (name3 != null && name3.length() > 0) {
                    int startFour = text.indexOf(nameSecond, startThree + nameFrist.length());
                    spannableStringBuilder.setSpan(protocolSpanFour, startFour, startFour + nameSecond.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
            // aaView must already have layout params, or the exception reaches the catch and the
            // text is never set. marginRight becomes the bottom margin.
            applyButtonLayout(context, aaView, margintop, marginRight, marginLeft);

            // LinkMovementMethod routes touches to clickable spans, and the transparent highlight
            // keeps a pressed span from being tinted.
            tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
            tvPrivacy.setTextColor(color);
            tvPrivacy.setHighlightColor(Color.TRANSPARENT);
            if (sdkConfig.isLeftAligned()) {
                tvPrivacy.setGravity(Gravity.LEFT);
            } else {
                tvPrivacy.setGravity(Gravity.CENTER);
            }
            tvPrivacy.setText(spannableStringBuilder);


        } catch (Exception e) {
            // Any failure in joining, span search or layout is printed and swallowed, so callers
            // get no signal.
            e.printStackTrace();
        } finally {
            // Runs after setText on success and after a failure alike, emptying the shared builder
            // of text and spans.
            spannableStringBuilder.clear();
            spannableStringBuilder.clearSpans();
        }

    }

    /**
     * 布局配置
     */
    private static void applyButtonLayout(Context context, View html, float margintop,
            float marginRight, float marginLeft) {
        // Width and height are forced to wrap content before copying, so the new params inherit
        // them.
        ViewGroup.LayoutParams layoutParams = html.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        int dp_top = dpToPx(context, margintop);
        int dp_bottom = dpToPx(context, marginRight);
        int dp_left = dpToPx(context, marginLeft);
        // A value of -1 in marginLeft or margintop means that side is unset. Only the top and
        // bottom margins set here survive, because left and right are reassigned on layoutParams1.
        if (marginLeft == -1 && margintop == -1) {
            marginLayoutParams.setMargins(0, 0, 0, dp_bottom);
        } else if (marginLeft != -1 && margintop == -1) {
            marginLayoutParams.setMargins(dp_left, 0, 0, dp_bottom);
        } else if (marginLeft == -1 && margintop != -1) {
            marginLayoutParams.setMargins(0, dp_top, 0, 0);
        } else if (marginLeft != -1 && margintop != -1) {
            marginLayoutParams.setMargins(dp_left, dp_top, 0, 0);
        }

        // There are four cases. With neither margin set the view is pinned bottom and centred,
        // left only pins it bottom-left, both pin it top-left, and top only pins it top and
        // centred.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(marginLayoutParams);
        if (marginLeft == -1 && margintop == -1) {
            layoutParams1
                    .addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            // The centred cases use fixed 40 dp left and 60 dp right margins through DisplayUtils.
            layoutParams1.leftMargin = DisplayUtils.dpToPx(context, 40);
            layoutParams1.rightMargin = DisplayUtils.dpToPx(context, 60);
            html.setLayoutParams(layoutParams1);
        } else if (marginLeft != -1 && margintop == -1) {
            layoutParams1
                    .addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

            // A set marginLeft is applied on both sides. With marginLeft 20, margintop -1 and
            // marginRight 30 at density 2, the bottom margin is 60 px and left and right come from
            // DisplayUtils.dpToPx(context, 20).
            layoutParams1.leftMargin = DisplayUtils.dpToPx(context, marginLeft);
            layoutParams1.rightMargin = DisplayUtils.dpToPx(context, marginLeft);

            html.setLayoutParams(layoutParams1);
        } else if (marginLeft != -1 && margintop != -1) {
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            layoutParams1.leftMargin = DisplayUtils.dpToPx(context, marginLeft);
            layoutParams1.rightMargin = DisplayUtils.dpToPx(context, marginLeft);
            html.setLayoutParams(layoutParams1);

        } else if (marginLeft == -1 && margintop != -1) {
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutParams1.leftMargin = DisplayUtils.dpToPx(context, 40);
            layoutParams1.rightMargin = DisplayUtils.dpToPx(context, 60);
            html.setLayoutParams(layoutParams1);
        }

    }

}
