/*
 * Builds the puzzle list from the tasks.json asset. The whole file is read into a string and
 * parsed as a JSON array, and each object's name, bg and dots become a PuzzleTask. The name is
 * resolved twice: as a drawable id, used as the task id, and as a raw resource id, stored as the
 * title id. A failure to open or parse the file surfaces as a RuntimeException. A malformed entry
 * is logged and skipped, so the list can be shorter than the array.
 */
package com.miritor.kidsabcsjigsawpuzzles.connectdots;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskLoader {
        private Context context;

        public TaskLoader(Context context) {
                this.context = context;
        }

        public List<PuzzleTask> loadTasks() {
                List<PuzzleTask> resultList;
                JSONArray contentArray;
                try {
                        InputStream stream = this.context.getAssets().open("tasks.json");
                        resultList = new ArrayList<PuzzleTask>();
                        contentArray = new JSONArray(readStream(stream));
                } catch (Exception ex) {
                        throw new RuntimeException(ex);
                }
                for (int i = 0; i < contentArray.length(); i++) {
                        try {
                                JSONObject contentObject = contentArray.getJSONObject(i);
                                String name = contentObject.getString("name");
                                PuzzleTask task = new PuzzleTask(getDrawableResId(name), contentObject.getString("bg"), getRawResId(name), parseDots(contentObject.getJSONArray("dots")));
                                resultList.add(task);
                        } catch (JSONException jsonEx) {
                                jsonEx.printStackTrace();
                        }
                }
                return resultList;
        }

        /**
         * Copies the stream in 10240-byte chunks, then decodes the bytes with the platform default
         * charset; a read error yields null.
         */
        private String readStream(InputStream st) {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                byte[] buffer = new byte[10240];
                try {
                        int len;
                        while ((len = st.read(buffer)) != -1) {
                                os.write(buffer, 0, len);
                        }
                } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                }
                try {
                        os.close();
                        st.close();
                } catch (IOException e) {
                        e.printStackTrace();
                }
                return os.toString();
        }
        
        /**
         * Each entry must be an array whose first two values are x and y; any later values are
         * ignored. For example, [[120,340],[200,310]] becomes {{120,340},{200,310}}.
         */
        private int[][] parseDots(JSONArray contentArray) throws JSONException {
                int[][] dots = new int[contentArray.length()][];
                for (int i = 0; i < dots.length; i++) {
                        dots[i] = new int[] {contentArray.getJSONArray(i).getInt(0), contentArray.getJSONArray(i).getInt(1)};
                }
                return dots;
        }
        
        /**
         * getIdentifier yields 0 when no resource has this name, so an unmatched name gives id 0
         * rather than an exception.
         */
        private int getDrawableResId(String name) {
                try {
                        return context.getResources().getIdentifier("com.miritor.kidsabcsjigsawpuzzles:drawable/" + name, null, null);
                } catch (Exception ex) {
                        throw new RuntimeException(ex);
                }
        }
        
        private int getRawResId(String name) {
                try {
                        return context.getResources().getIdentifier("com.miritor.kidsabcsjigsawpuzzles:raw/" + name, null, null);
                } catch (Exception ex) {
                        throw new RuntimeException(ex);
                }
        }
}
