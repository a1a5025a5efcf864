/*
 * Checks the input filters on EditText fields set up as the screens set them, and the query
 * signature of API requests. Text is entered through type(), which commits each piece over the
 * current selection as a keyboard would, so every filter sees each piece as one insertion. The
 * signature test rebuilds the MD5 from the parameters itself and compares it with what SignUtils
 * produced.
 */
package cn.garnetor.goal.mvp.common;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import cn.garnetor.goal.AppTestBase;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.utils.sign.SignUtils;
import cn.garnetor.goal.mvp.device.DecimalInputFilter;
import cn.garnetor.goal.mvp.target.ui.activity.widget.ChineseLengthFilter;
import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Input filters on fields set up as the screens set them, and the request signature. */
public class InputRulesTest extends AppTestBase {

    /** Types each piece at the cursor, as a keyboard commits it. */
    private static String type(EditText field, String... pieces) {
        // Each piece goes through Editable.replace, where the field's filters apply; a piece typed
        // over a selection replaces the selected text, and after the replace the cursor stands
        // past what was kept.
        for (String piece : pieces) {
            Editable text = field.getText();
            text.replace(field.getSelectionStart(), field.getSelectionEnd(), piece);
        }
        return field.getText().toString();
    }

    @Test
    public void noSpaceFieldDropsSpaces() { // sign-in phone and password
        EditText field = new EditText(app());
        TextHelper.applyNoSpaceFilter(field);
        // Spaces are dropped both as a piece of their own and from inside a longer piece: "1", "
        // ", "38", "a b c" leaves "138abc".
        assertEquals("138abc", type(field, "1", " ", "38", "a b c"));
    }

    @Test
    public void amountFieldTakesFourDigitsAndTwoDecimals() { // withdraw amount
        EditText field = new EditText(app());
        field.setFilters(new InputFilter[]{new DecimalInputFilter()});
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Trace: 1, 2, 3, 4 are kept; the fifth whole digit "5" is refused; the first "." is kept
        // and the second refused; 5 and 6 fill the two decimals and "7" is refused, leaving
        // "1234.56".
        assertEquals("1234.56", type(field, "1", "2", "3", "4", "5", ".", ".", "5", "6", "7"));
        field.setText("");
        // A single pasted piece is cut at two decimals rather than refused.
        assertEquals("12.34", type(field, "12.345"));
        field.setSelection(0);
        // With the cursor at the start of "12.34", only two of the three nines fit, since the
        // whole part allows four digits.
        assertEquals("9912.34", type(field, "999"));
        field.setText("12.");
        field.setSelection(3);
        assertEquals("12.34", type(field, "345"));    // pasted after a trailing point
        field.setText("12.");
        field.setSelection(3);
        // A piece holding a second point is refused whole, not cut down to "3".
        assertEquals("12.", type(field, "3.4"));    // no second point
    }

    @Test
    public void titleFieldCountsChineseAsTwo() { // goal title, at most 32
        EditText field = new EditText(app());
        // The filter allows 32 counted units, with a Chinese character counted as two and other
        // characters as one.
        field.setFilters(new InputFilter[]{new ChineseLengthFilter(32)});
        String thirty = "早起跑步读书写字练琴学习英语做"; // 15 characters, 30 counted
        // 30 + "a" makes 31; "中" would make 33, so it is refused.
        assertEquals(thirty + "a", type(field, thirty, "a", "中"));
        // From 31 only "b" fits (32); "c" is cut off.
        assertEquals(thirty + "ab", type(field, "bc"));
        field.setSelection(thirty.length(), thirty.length() + 2);
        // The selection covers "ab" (2 units), so replacing it with "中" (2 units) still totals 32.
        assertEquals(thirty + "中", type(field, "中"));    // typed over a selection, so it fits
        field.setText("");
        // A paste counting 34 units is cut to the first 32: the fifteen characters plus "读".
        assertEquals(thirty + "读", type(field, thirty + "读书"));
    }

    @Test
    public void signatureSortsTheParametersAndDigestsThemWithTheSecret() throws Exception {
        // The signed query is built from the URL's own parameters, page and b.
        String query = SignUtils.buildSignedQueryFromUrl(HttpUrl.get("https://host/v1/x/?page=2&b=x"));
        Map<String, String> got = new HashMap<>();
        // Splits the query, without its leading "?", into name and value pairs so the timestamp
        // and sign can be read back.
        for (String pair : query.substring(1).split("&")) got.put(pair.split("=")[0], pair.split("=")[1]);
        // The parameters come out sorted by name, with access_key and a ten-digit timestamp added
        // and sign as 32 upper-case hex digits.
        assertTrue(query, query.matches("\\?access_key=YOUR_ACCESS_KEY&b=x&page=2&sign=[0-9A-F]{32}&timestamp=\\d{10}"));
        // The signed text is the sorted parameters without sign, joined by "&", with secret_key
        // appended last.
        String signed = "access_key=YOUR_ACCESS_KEY&b=x&page=2&timestamp=" + got.get("timestamp") + "&secret_key=YOUR_SECRET_KEY";
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        // %032X pads with leading zeros, so a digest whose first bytes are zero still gives 32
        // digits.
        assertEquals(String.format("%032X", new BigInteger(1, md5)), got.get("sign"));
    }
}
