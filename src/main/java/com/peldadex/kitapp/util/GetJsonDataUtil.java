/*
 * Reads a text asset into one string, joining its lines with no separator, so a file with lines
 * "a" and "b" yields "ab".
 */
package com.peldadex.kitapp.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public  String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader on every path.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A missing or unreadable asset is only logged; the method returns what was read so
            // far, or an empty string if opening failed.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
