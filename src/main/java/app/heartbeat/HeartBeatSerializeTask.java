/*
 * Drains stored heartbeats into one compact string. Under the controller lock it reads every
 * stored entry, clears storage, builds a JSON payload, then gzips it and Base64-encodes the bytes.
 * HeartBeatController.getHeartBeatsTask runs it on the executor, and this string is the task's
 * result.
 */
package app.heartbeat;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatSerializeTask implements Callable {
    public final HeartBeatController controller;

    public HeartBeatSerializeTask(HeartBeatController heartBeatController) {
        this.controller = heartBeatController;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        HeartBeatController heartBeatController = this.controller;
        synchronized (heartBeatController) {
            ReportDispatcher reportDispatcher = heartBeatController.storageProvider.get();
            ArrayList storedHeartBeats = reportDispatcher.getStoredHeartBeats();
            // Clearing inside the lock shared with CacheUpdateTask means a heartbeat stored
            // afterwards waits for the next drain instead of being cleared unread.
            reportDispatcher.clear();
            JSONArray heartBeats = new JSONArray();
            for (int i = 0; i < storedHeartBeats.size(); i++) {
                HeartBeatInfo heartBeatInfo = (HeartBeatInfo) storedHeartBeats.get(i);
                JSONObject entry = new JSONObject();
                entry.put("agent", heartBeatInfo.getUserAgent());
                entry.put("dates", new JSONArray(heartBeatInfo.getUsedDates()));
                heartBeats.put(entry);
            }
            // Resulting shape, e.g. {"heartbeats":[{"agent":"ua","dates":["d1"]}],"version":"2"};
            // an empty store still yields an empty heartbeats array.
            JSONObject payload = new JSONObject();
            payload.put("heartbeats", heartBeats);
            payload.put("version", "2");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Gzip writes into Base64, which writes into the byte buffer; the inner try closes
            // gzip first, so its trailer is written before Base64 flushes its final characters.
            // URL_SAFE, NO_WRAP and NO_PADDING give one unpadded line using URL-safe characters.
            try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream,
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)) {
                try (GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
                    gZIPOutputStream.write(payload.toString().getBytes("UTF-8"));
                }
            }
            return byteArrayOutputStream.toString("UTF-8");
        }
    }
}
