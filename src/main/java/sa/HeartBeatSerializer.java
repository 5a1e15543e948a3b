/*
 * Callable that drains every stored heartbeat and returns it as one compact string. It builds a
 * JSON object holding a "heartbeats" array of {"agent", "dates"} entries and "version" "2". It
 * gzips the UTF-8 text and then Base64-encodes the compressed bytes into a buffer.
 */
package sa;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatSerializer implements Callable {

    public final HeartBeatController controller;

    public HeartBeatSerializer(HeartBeatController heartBeatController) {
        this.controller = heartBeatController;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        HeartBeatController heartBeatController = this.controller;
        // Holds the same monitor as checkAndRecordUsage and HeartBeatStoreTask, so no record can
        // be added between the read and the delete.
        synchronized (heartBeatController) {
            HeartBeatStorage storage = heartBeatController.storageProvider.get();
            ArrayList heartBeats = storage.getAllHeartBeats();
            // Records are deleted before encoding starts, so if the JSON or stream steps throw,
            // the drained records are not put back.
            storage.deleteAllHeartBeats();
            JSONObject jSONObject = new JSONObject();
            JSONArray jSONArray = new JSONArray();
            // With no stored records, the loop adds nothing and "heartbeats" is an empty array.
            for (int i = 0; i < heartBeats.size(); i++) {
                HeartBeatRecord heartBeatRecord = (HeartBeatRecord) heartBeats.get(i);
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("agent", heartBeatRecord.getUserAgent());
                jSONObject2.put("dates", new JSONArray(heartBeatRecord.getUsedDates()));
                jSONArray.put(jSONObject2);
            }
            jSONObject.put("heartbeats", jSONArray);
            jSONObject.put("version", "2");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // URL-safe, no padding, no wrap
            try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
                // Gzip writes into the Base64 stream, so bytes are compressed first and encoded
                // second. Try-with-resources closes gzip first, which flushes its trailer, and
                // then the Base64 stream, which flushes the last partial group.
                try (GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
                    gZIPOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
                }
            }
            // The buffer is read only after both streams have closed, so the output is complete.
            // Base64 output is ASCII, so decoding it as UTF-8 is exact.
            return byteArrayOutputStream.toString("UTF-8");
        }
    }
}
