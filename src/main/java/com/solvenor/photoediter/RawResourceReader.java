package com.solvenor.photoediter;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RawResourceReader {
    /**
     * Reads a raw resource as text in the default charset. Every line ends with '\n', so "a\nb"
     * becomes "a\nb\n". A read error ends the loop and returns the text read so far; the reader
     * is closed either way.
     */
    public static String readRawResource(Context context, int resId) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(resId)));
        StringBuilder sb = new StringBuilder();
        while (true) {
            String line = null;
            try {
                line = bufferedReader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (line == null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return sb.toString();
            }
            sb.append(line);
            sb.append('\n');
        }
    }
}
