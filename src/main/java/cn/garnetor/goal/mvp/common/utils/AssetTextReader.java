/*
 * Reads a whole text file from the app's assets through AssetManager and returns its lines joined
 * into one string. Read errors are printed, and whatever was read before the error is returned.
 */
package cn.garnetor.goal.mvp.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Asset读取txt文件
 */

public class AssetTextReader {

    public static String readAssetText(Context context, String fileName){
        StringBuilder sb = new StringBuilder();
        BufferedReader insbuff = null;
        String line;
        try {
            AssetManager am = context.getAssets();
            insbuff = new BufferedReader(new InputStreamReader(am.open(fileName)));
            // readLine strips line terminators and nothing is appended between lines, so lines "a"
            // and "b" come back as "ab".
            while ((line = insbuff.readLine()) != null){
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (insbuff != null) {
                try {
                    insbuff.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

}
