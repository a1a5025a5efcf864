package cn.garnetor.goal.mvp.target.ui.activity.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseLengthFilter implements InputFilter {
    int maxLength;
    String chinesePattern = "[\\u4e00-\\u9fa5]";

    public ChineseLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }
    /**
     * 计算字符串中包含的中文字符个数
     */
    private int countChineseChars(String target){
        int count = 0;
        Pattern pattern = Pattern.compile(chinesePattern);
        Matcher matcher = pattern.matcher(target);
        while(matcher.find()){
            // The pattern has no groups, so groupCount() is 0 and each match adds exactly one to
            // count.
            for (int i = 0;i <= matcher.groupCount(); i++){
                count ++;
            }
        }
        Log.i("count",count+"");
        return count;
    }


    /**
     * 如果是中文字符返回true
     */
    private boolean  isChineseChar(String target){
        return Pattern.matches(chinesePattern, target);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String keptText = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
        // Weighted length is the plain length plus one for each Chinese character; for example,
        // "ab你" weighs 3 + 1 = 4.
        int orignalLength = keptText.length() + countChineseChars(keptText);
        int insetTextLength = source.toString().length() + countChineseChars(source.toString());
        int remainingLength = maxLength - orignalLength;
        if (orignalLength + insetTextLength > maxLength){
            int index = 0;
            String result = "";
            // Example: maxLength 10, the kept text weighs 5 and source "好好好" weighs 6. The first
            // two characters fit (5 to 3 to 1); the third needs 2, so it is dropped and the loop
            // ends, giving "好好". The loop cannot run past source, because source weighs more than
            // remaining. If remaining starts at zero or below, the empty result rejects the
            // insertion.
            while (remainingLength  > 0){
                char tempChar = source.charAt(index);
                if (isChineseChar("" + tempChar)){
                    if (remainingLength >= 2){
                        result += tempChar;
                    }
                    remainingLength -= 2;
                }else{
                    result += tempChar;
                    remainingLength--;
                }
                index++;
            }return result;
        }
        return source;
    }
}
