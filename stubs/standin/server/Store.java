// Stand-in for the app's backend (no real server exists): the in-memory store behind BackendServer.
// Collections of JSON items keyed by name, seeded from seed.json; accounts, tokens, SMS and image codes.
// A code goes where an SMS would: the server's console and this store, never back to the app.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {
    final JsonObject seed;
    private final Map<String, List<JsonObject>> colls = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    final Map<Integer, String> smsCodes = new ConcurrentHashMap<>();
    /** The mobile each SMS was sent to; an SMS sign-in, reset or register is tied to it. Removed once used. */
    final Map<Integer, String> smsMobiles = new ConcurrentHashMap<>();
    final Map<Integer, String> imageCodes = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Random random = new Random();
    Integer lastSignedIn;

    Store(String seedFile) {
        seed = loadSeed(seedFile);
        JsonObject c = seed.has("collections") ? seed.getAsJsonObject("collections") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : c.entrySet()) {
            String[] nameKey = e.getKey().split(":");      // "news:newsId"
            for (JsonElement it : e.getValue().getAsJsonArray()) {
                JsonObject o = it.getAsJsonObject().deepCopy();
                if (!o.has(nameKey[1])) o.addProperty(nameKey[1], nextId(nameKey[0]));
                else seq.merge(nameKey[0], o.get(nameKey[1]).getAsInt(), Math::max);
                list(nameKey[0]).add(o);
            }
        }
    }

    private static JsonObject loadSeed(String seedFile) {
        try {
            if (seedFile != null) {
                return new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            InputStream in = Store.class.getResourceAsStream("seed.json");
            if (in == null && Files.exists(Paths.get("stubs/standin/server/seed.json"))) {
                in = Files.newInputStream(Paths.get("stubs/standin/server/seed.json"));
            }
            if (in == null) return new JsonObject();
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json: " + e, e);
        }
    }

    synchronized List<JsonObject> list(String name) {
        return colls.computeIfAbsent(name, k -> new ArrayList<>());
    }

    synchronized int nextId(String name) {
        return seq.merge(name, 1, Integer::sum);
    }

    synchronized JsonObject find(String name, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject o : list(name)) {
            if (o.has(key) && !o.get(key).isJsonNull() && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    synchronized List<JsonObject> findAll(String name, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) {
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    synchronized JsonObject insert(String name, String idKey, JsonObject item) {
        item.addProperty(idKey, nextId(name));
        list(name).add(0, item);
        return item;
    }

    synchronized boolean remove(String name, JsonObject item) {
        return list(name).remove(item);
    }

    JsonObject user(Integer id) {
        return id == null ? null : find("user", "userId", String.valueOf(id));
    }

    JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : user(tokens.get(token));
    }

    synchronized JsonObject userByMobile(String mobile) {
        return find("user", "userMobile", mobile);
    }

    /** A new account with the app's UserInfo fields; balance 0. */
    synchronized JsonObject newUser(String mobile, String district) {
        JsonObject u = new JsonObject();
        u.addProperty("userMobile", mobile == null ? "" : mobile);
        insert("user", "userId", u);
        int id = u.get("userId").getAsInt();
        u.addProperty("userNickName", "用户" + id);
        u.addProperty("userHeadIcon", "");
        u.addProperty("userSex", 0);
        u.addProperty("status", 1);
        u.addProperty("regCity", district != null && district.length() >= 4 ? district.substring(0, 4) + "00" : "");
        u.addProperty("regDistrict", district == null ? "" : district);
        u.addProperty("userBalance", 0);
        u.addProperty("clientType", "android");
        u.addProperty("platformBind", 0);
        u.addProperty("inviteCode", String.format("YB%05d", id));
        u.addProperty("userSign", "");
        u.addProperty("realAuthStatus", 0);
        u.addProperty("userRealAuthStatus", 0);
        u.addProperty("zmxyAuthStatus", 0);
        u.addProperty("userFollowNum", 0);
        u.addProperty("followUserNum", 0);
        u.addProperty("existLoginPassword", 0);
        u.addProperty("existPayPassword", 0);
        return u;
    }

    String issueToken(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, user.get("userId").getAsInt());
        lastSignedIn = user.get("userId").getAsInt();
        return t;
    }

    synchronized int issueSms(String mobile) {
        int smsId = nextId("sms");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(smsId, code);
        smsMobiles.put(smsId, mobile);
        System.out.println("[standin-server] SMS to " + mobile + ": code " + code + " (smsId " + smsId + ")");
        return smsId;
    }

    /** The latest SMS not yet used, for encrypted calls that can't name theirs: [smsId, mobile], or null. */
    synchronized Object[] latestSms() {
        int best = -1;
        for (Integer id : smsMobiles.keySet()) best = Math.max(best, id);
        return best < 0 ? null : new Object[]{best, smsMobiles.get(best)};
    }

    /** A 4-letter image code: its id; the letters go to the console and imageCodes. */
    synchronized int issueImageCode() {
        int id = nextId("imageCode");
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        imageCodes.put(id, b.toString());
        System.out.println("[standin-server] image code " + b + " (imageCodeId " + id + ")");
        return id;
    }

    /** The image code drawn as a PNG, Base64 (the app's imageCodeFile). */
    String imageCodeFile(int id) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 120, 48);
        g.setColor(java.awt.Color.DARK_GRAY);
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 30));
        g.drawString(imageCodes.getOrDefault(id, ""), 14, 36);
        g.dispose();
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    boolean online(int userId) {
        return tokens.containsValue(userId);
    }

    JsonArray seedArray(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }
}
