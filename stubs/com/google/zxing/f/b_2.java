// Stand-in for zxing's shrunk QRCodeWriter (b_2): hands on to the served core's QRCodeWriter.
package com.google.zxing.f;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

public final class b_2 {
    /** Encodes the contents as a QR code matrix of the given size. */
    public BitMatrix a(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
            throws WriterException {
        return new QRCodeWriter().encode(contents, format, width, height, hints);
    }
}
