// Stand-in for the app's backend server (the real one can't be had): the catalogue read from the
// data file and, in memory, each device's subscription, numbers, credits and conversations.
// BackendServer serves it over loopback HTTP.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Backend {
    static final DateTimeFormatter SQL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC);
    private static final Set<String> LIST_ROUTES =
            Set.of("GET phone-types/available", "GET phones", "GET plans/manage", "GET conversation/messages");

    record Reply(int status, Object body) {}

    record Part(String name, String filename, String contentType, byte[] bytes) {
        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    record Media(String contentType, byte[] bytes) {}

    /** A business error: HTTP 200 with success:false and a readable message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(String message) {
            this(message, 400);
        }

        Fail(String message, int code) {
            super(message);
            this.code = code;
        }
    }

    static final class User {
        final String deviceId;
        int credits;
        boolean usedTrial;
        Sub sub;
        final List<Phone> phones = new ArrayList<>();
        final List<Conv> convs = new ArrayList<>();
        final List<JsonObject> packages = new ArrayList<>();

        User(String deviceId, int credits) {
            this.deviceId = deviceId;
            this.credits = credits;
        }

        List<Phone> active() {
            return phones.stream().filter(p -> p.released == null).toList();
        }
    }

    static final class Sub {
        String id, countryId, transactionId;
        int phoneTypeId;
        JsonObject plan, group;
        Instant created, expires, changed;

        boolean active() {
            return Instant.now().isBefore(expires);
        }
    }

    static final class Phone {
        String id, number, name, countryId, areaId, sid;
        int phoneTypeId;
        boolean current;
        Instant created, released;
    }

    static final class Conv {
        String id, phoneId, foreign;
        Instant created, updated;
        boolean read = true, missed, onboarding;
        final List<Msg> msgs = new ArrayList<>();
    }

    static final class Msg {
        String id, body, from, to;
        Instant created;
        List<String> media;
    }

    private final JsonObject data;
    private final String mediaBase;
    private final Set<String> paidTokens = new HashSet<>();
    private final Set<String> usedTokens = new HashSet<>();
    private final Map<String, User> users = new HashMap<>();
    final Map<String, Media> media = new ConcurrentHashMap<>();
    private long lastId = 1000;

    Backend(JsonObject data, String mediaBase) {
        this.data = data;
        this.mediaBase = mediaBase;
    }

    boolean isBanned(String deviceId) {
        for (JsonElement e : data.getAsJsonArray("banned_devices")) if (e.getAsString().equals(deviceId)) return true;
        return false;
    }

    void markPaid(String purchaseToken) {
        paidTokens.add(purchaseToken);
    }

    Reply handle(String method, String route, Map<String, String> q, Map<String, Part> parts, String deviceId) {
        User u = users.computeIfAbsent(deviceId, d -> new User(d, data.get("initial_credits").getAsInt()));
        String key = method + " " + route;
        try {
            Object body = dispatch(key, q, parts, u);
            return body == null ? new Reply(404, failBody("No such endpoint: " + key, 404, false)) : new Reply(200, body);
        } catch (Fail f) {
            return new Reply(200, failBody(f.getMessage(), f.code, LIST_ROUTES.contains(key)));
        }
    }

    private Object dispatch(String key, Map<String, String> q, Map<String, Part> parts, User u) {
        if (key.startsWith("DELETE delete/message/")) return deleteMessage(u, key.substring(22));
        if (key.startsWith("DELETE delete/conversation/")) return deleteConversation(u, key.substring(27));
        switch (key) {
            case "GET phone-types/available": return numberTypes(req(q, "country_id"));
            case "GET areas/available": return areas(req(q, "country_id"), num(req(q, "phone_type_id")));
            case "GET phones/available": return availablePhones(q);
            case "GET phones": return purchasedPhones(u);
            case "POST phones/current": return selectPhone(u, req(q, "phone_id"));
            case "POST phones/rename": return renamePhone(u, req(q, "phone_id"), req(q, "phone_name"));
            case "POST phones/buy": return buyPhone(u, q);
            case "DELETE phones": return deletePhone(u, req(q, "phone_id"));
            case "GET countries-new-layout/available":
                return ok(obj("main_countries", data.getAsJsonObject("countries").get("main"),
                        "other_countries", data.getAsJsonObject("countries").get("other")));
            case "GET plans/available/with-trials": return plans(u, q, true);
            case "GET plans/available": return plans(u, q, false);
            case "GET plans/country-plan-list": return onboarding(u, country("id", req(q, "country_id")));
            case "GET plans/onboarding-list": return onboarding(u, country("code", req(q, "country_code")));
            case "GET packages": return ok(obj("offering_identifier", str(data, "packages_offering"), "packages", data.get("packages")));
            case "POST plans/subscribe": return subscribe(u, q);
            case "POST packages/buy": return buyPackage(u, q);
            case "GET plans/manage": return managePlans(u);
            case "GET conversations": return conversations(u);
            case "GET conversation/messages": return messages(u, req(q, "foreign_number"), req(q, "phone_id"));
            case "GET messages/send/status": return sendStatus(u, req(q, "to_phone"), req(q, "from_phone_id"));
            case "POST messages/send": return send(u, parts);
            case "GET settings": return settings(u);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- catalogue

    private Object numberTypes(String countryId) {
        JsonArray types = types(countryId);
        if (types.isEmpty()) throw new Fail("No number types are available for this country");
        return okList(types);
    }

    private Object areas(String countryId, int typeId) {
        List<Object> areas = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "country_id").equals(countryId) || a.get("phone_type_id").getAsInt() != typeId) continue;
            areas.add(obj("id", str(a, "id"), "code", a.get("code"), "name", str(a, "name"),
                    "dialing_code", str(a, "dialing_code"),
                    "available", !freeNumbers(countryId, typeId, str(a, "id")).isEmpty()));
        }
        return ok(obj("areas", areas, "number_details", numberDetails(countryId, typeId)));
    }

    private Object availablePhones(Map<String, String> q) {
        String countryId = req(q, "country_id");
        int typeId = num(req(q, "phone_type_id"));
        String areaId = q.getOrDefault("area_id", "");
        JsonObject country = country("id", countryId);
        List<Object> numbers = new ArrayList<>();
        for (JsonObject n : freeNumbers(countryId, typeId, areaId.isEmpty() ? null : areaId)) {
            numbers.add(obj("capabilities", obj("MMS", flag(country, "multiMedia"), "SMS", flag(country, "text"),
                            "voice", flag(country, "voice")),
                    "friendly_name", friendly(str(n, "phone_number")), "iso_country", str(country, "code"),
                    "locality", n.get("locality"), "phone_number", str(n, "phone_number")));
        }
        return ok(obj("availableNumbers", numbers, "number_details", numberDetails(countryId, typeId)));
    }

    /** A pool number with its offer text when one is free for that country and type. */
    private Map<String, Object> numberDetails(String countryId, int typeId) {
        JsonObject pool = freeNumbers(countryId, typeId, null).stream().filter(n -> n.has("offer_text")).findFirst().orElse(null);
        return obj("is_from_pool", pool != null, "number", pool == null ? "" : str(pool, "phone_number"),
                "phone_type_id", String.valueOf(typeId), "country_id", countryId,
                "offer_text", pool == null ? "" : str(pool, "offer_text"));
    }

    private Object plans(User u, Map<String, String> q, boolean withTrials) {
        String countryId = req(q, "country_id");
        String lines = q.getOrDefault("lines", "");
        JsonObject group = group(countryId, lines.isBlank() ? 1 : num(lines));
        if (group == null) throw new Fail("No plans are available for this selection");
        List<Object> plans = new ArrayList<>();
        for (JsonElement p : group.getAsJsonArray("plans")) plans.add(plan(p.getAsJsonObject(), withTrials && !u.usedTrial));
        return ok(obj("plans", plans, "offering_identifier", str(group, "offering_identifier")));
    }

    /** One free number of the country (a pool number first) offered with the one-line plans. */
    private Object onboarding(User u, JsonObject country) {
        String countryId = str(country, "id");
        JsonObject type = types(countryId).get(0).getAsJsonObject();
        int typeId = type.get("id").getAsInt();
        List<JsonObject> free = freeNumbers(countryId, typeId, null);
        JsonObject number = free.stream().filter(n -> n.has("offer_text")).findFirst()
                .orElse(free.isEmpty() ? null : free.get(0));
        if (number == null) throw new Fail("No numbers are left in " + str(country, "name"));
        JsonObject group = group(countryId, 1);
        if (group == null) throw new Fail("No plans are available for " + str(country, "name"));
        List<Object> plans = new ArrayList<>();
        for (JsonElement p : group.getAsJsonArray("plans")) plans.add(plan(p.getAsJsonObject(), !u.usedTrial));
        return ok(obj("phone", str(number, "phone_number"), "phone_type_id", typeId, "phone_type", str(type, "type"),
                "country_id", countryId, "country_code", str(country, "code"), "country_name", str(country, "name"),
                "has_used_free_trial", u.usedTrial, "offering_identifier", str(group, "offering_identifier"),
                "is_from_pool", number.has("offer_text"),
                "offer_text", number.has("offer_text") ? str(number, "offer_text") : null, "plans", plans));
    }

    private Map<String, Object> plan(JsonObject p, boolean trialOffered) {
        return obj("id", str(p, "id"), "name", str(p, "name"), "description", str(p, "description"),
                "product_id", str(p, "product_id"), "credits", p.get("credits").getAsInt(),
                "duration", p.get("duration").getAsInt(), "is_favorite", flag(p, "is_favorite"),
                "plan_type", str(p, "plan_type"), "price", str(p, "price"),
                "has_free_trial", trialOffered && flag(p, "free_trial"));
    }

    // ---------------------------------------------------------------- purchases

    private Object subscribe(User u, Map<String, String> q) {
        if (u.sub != null && u.sub.active()) throw new Fail("You already have an active subscription");
        JsonObject number = freeNumber(req(q, "phone_number"));
        JsonObject[] pg = planById(req(q, "plan_id"));
        if (pg == null || pg[1].get("lines").getAsInt() != 1 || !inGroup(pg[1], str(number, "country_id")))
            throw new Fail("This plan is not available for this number");
        verify(req(q, "purchase_token"));
        if (u.sub != null) for (Phone p : u.active()) p.released = Instant.now();
        Sub s = new Sub();
        s.id = nextId();
        s.plan = pg[0];
        s.group = pg[1];
        s.countryId = str(number, "country_id");
        s.phoneTypeId = number.get("phone_type_id").getAsInt();
        s.created = Instant.now();
        s.expires = s.created.plus(Duration.ofDays(pg[0].get("duration").getAsInt()));
        s.transactionId = req(q, "transaction_id");
        u.sub = s;
        if (flag(pg[0], "free_trial")) u.usedTrial = true;
        u.credits += pg[0].get("credits").getAsInt();
        Phone phone = addPhone(u, number);
        if (u.convs.isEmpty()) {
            // The first number gets the service's welcome text, shown as the onboarding conversation.
            JsonObject welcome = data.getAsJsonObject("welcome_text");
            Conv c = conversationFor(u, phone.id, str(welcome, "from"), s.created);
            c.onboarding = true;
            c.read = false;
            c.msgs.add(msg(str(welcome, "message"), c.foreign, phone.number));
        }
        return ok(subscription(u));
    }

    private Object buyPhone(User u, Map<String, String> q) {
        Sub s = activeSub(u);
        JsonObject number = freeNumber(req(q, "phone_number"));
        JsonObject[] pg = planById(req(q, "plan_id"));
        if (pg == null || pg[1].get("lines").getAsInt() != u.active().size() + 1)
            throw new Fail("This plan does not add a line to your subscription");
        verify(req(q, "purchase_token"));
        s.plan = pg[0];
        s.group = pg[1];
        s.transactionId = req(q, "transaction_id");
        s.changed = Instant.now();
        addPhone(u, number);
        Map<String, Object> body = subscription(u);
        body.put("cancelled_at", null);
        body.put("changed_at", SQL.format(s.changed));
        return ok(body);
    }

    private Object buyPackage(User u, Map<String, String> q) {
        Sub s = activeSub(u);
        JsonObject pkg = null;
        for (JsonElement e : data.getAsJsonArray("packages"))
            if (str(e.getAsJsonObject(), "id").equals(req(q, "package_id"))) pkg = e.getAsJsonObject();
        if (pkg == null) throw new Fail("Unknown package");
        verify(req(q, "purchase_token"));
        u.credits += pkg.get("credits").getAsInt();
        u.packages.add(pkg);
        return ok(obj("active", true, "additional_packages", u.packages, "cancelled_at", null,
                "changed_at", s.changed == null ? null : SQL.format(s.changed), "expired_at", null,
                "expires_at", SQL.format(s.expires), "human_readable_description", describe(s), "id", s.id,
                "remaining_credits", u.credits, "subscription_type", str(s.plan, "plan_type"),
                "transaction_id", req(q, "transaction_id"), "user_id", u.deviceId));
    }

    /** Only a purchase token that a test's own call marked as paid passes, and only once. */
    private void verify(String purchaseToken) {
        if (!paidTokens.contains(purchaseToken)) throw new Fail("Your purchase could not be verified");
        if (!usedTokens.add(purchaseToken)) throw new Fail("This purchase has already been used");
    }

    private Map<String, Object> subscription(User u) {
        Sub s = u.sub;
        List<Object> phones = new ArrayList<>();
        for (Phone p : u.active()) phones.add(phone(p));
        return obj("active", s.active(), "created_at", SQL.format(s.created), "expired_at", expiredAt(s),
                "expires_at", SQL.format(s.expires), "phones", phones, "plan_id", str(s.plan, "id"),
                "product_id", str(s.plan, "product_id"), "remaining_credits", u.credits, "subscription_id", s.id,
                "subscription_type", str(s.plan, "plan_type"), "transaction_id", s.transactionId);
    }

    // ---------------------------------------------------------------- numbers

    private Object purchasedPhones(User u) {
        if (u.sub == null) return okList(List.of());
        Sub s = u.sub;
        JsonObject country = country("id", s.countryId);
        List<Object> phones = new ArrayList<>();
        for (Phone p : u.active())
            phones.add(obj("current", p.current, "friendly_name", friendly(p.number), "id", p.id, "name", p.name,
                    "number", p.number, "type", typeName(p.countryId, p.phoneTypeId)));
        return okList(List.of(obj("id", s.id, "country", str(country, "name"), "country_flag", str(country, "flag_url"),
                "lines", phones.size(), "phone_type", typeName(s.countryId, s.phoneTypeId),
                "offering_identifier", str(s.group, "offering_identifier"),
                "downgrade_to_product_id", str(s.group, "downgrade_to_product_id"), "phones", phones)));
    }

    private Object selectPhone(User u, String phoneId) {
        Phone phone = ownPhone(u, phoneId);
        for (Phone p : u.active()) p.current = p == phone;
        return ok(phoneDetail(u, phone));
    }

    private Object renamePhone(User u, String phoneId, String name) {
        Phone phone = ownPhone(u, phoneId);
        phone.name = name;
        return ok(phoneDetail(u, phone));
    }

    private Object deletePhone(User u, String phoneId) {
        Phone phone = ownPhone(u, phoneId);
        if (u.active().size() < 2) throw new Fail("Your only number can't be deleted");
        phone.released = Instant.now();
        if (phone.current) {
            phone.current = false;
            u.active().get(0).current = true;
        }
        JsonObject[] down = planByProduct(str(u.sub.group, "downgrade_to_product_id"));
        if (down != null) {
            u.sub.plan = down[0];
            u.sub.group = down[1];
            u.sub.changed = Instant.now();
        }
        Map<String, Object> body = phoneDetail(u, phone);
        body.put("to_be_released", true);
        return ok(body);
    }

    private Phone addPhone(User u, JsonObject number) {
        Phone p = new Phone();
        p.id = nextId();
        p.number = str(number, "phone_number");
        p.name = "Line " + (u.active().size() + 1);
        p.countryId = str(number, "country_id");
        p.phoneTypeId = number.get("phone_type_id").getAsInt();
        p.areaId = str(number, "area_id");
        p.sid = "PN" + UUID.randomUUID().toString().replace("-", "");
        p.created = Instant.now();
        p.current = u.active().isEmpty();
        u.phones.add(p);
        return p;
    }

    private Phone ownPhone(User u, String phoneId) {
        return u.active().stream().filter(p -> p.id.equals(phoneId)).findFirst()
                .orElseThrow(() -> new Fail("This number is not one of yours"));
    }

    private Map<String, Object> phoneDetail(User u, Phone p) {
        return obj("area_id", p.areaId, "capabilities", capabilities(p), "country_id", p.countryId, "current", p.current,
                "custom_greeting_url", null, "forward_to_voicemail", false, "friendly_name", friendly(p.number),
                "id", p.id, "name", p.name, "number", p.number, "phone_type_id", p.phoneTypeId, "plan_user_id", u.sub.id,
                "released_at", p.released == null ? null : SQL.format(p.released), "rent_cost", "0.00");
    }

    private Map<String, Object> phone(Phone p) {
        return obj("area_id", p.areaId, "capabilities", capabilities(p), "country_id", p.countryId,
                "created_at", SQL.format(p.created), "current", p.current, "friendly_name", friendly(p.number),
                "id", p.id, "name", p.name, "number", p.number, "phone_type_id", p.phoneTypeId,
                "released_at", p.released == null ? null : SQL.format(p.released), "sid", p.sid);
    }

    private List<Object> capabilities(Phone p) {
        JsonObject country = country("id", p.countryId);
        List<Object> caps = new ArrayList<>();
        String[][] all = {{"1", "text", "sms"}, {"2", "multiMedia", "mms"}, {"3", "voice", "voice"}};
        for (String[] c : all) {
            if (!flag(country, c[1])) continue;
            String at = SQL.format(p.created);
            caps.add(obj("created_at", at, "deleted_at", null, "id", num(c[0]),
                    "pivot", obj("capability_id", num(c[0]), "phone_id", p.id), "type", c[2], "updated_at", at));
        }
        return caps;
    }

    // ---------------------------------------------------------------- plans and settings

    private Object managePlans(User u) {
        if (u.sub == null) return okList(List.of());
        Sub s = u.sub;
        JsonObject country = country("id", s.countryId);
        List<Object> phones = new ArrayList<>();
        for (Phone p : u.active()) phones.add(p.number + " • " + p.name);
        List<Object> plans = new ArrayList<>();
        for (JsonElement e : s.group.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            boolean subscribed = str(p, "id").equals(str(s.plan, "id"));
            plans.add(obj("credits", p.get("credits").getAsInt(), "description", str(p, "description"), "id", str(p, "id"),
                    "product_id", str(p, "product_id"), "name", str(p, "name"), "plan_type", str(p, "plan_type"),
                    "renews_at", subscribed && s.active() ? SQL.format(s.expires) : null, "subscribed", subscribed));
        }
        return okList(List.of(obj("country", str(country, "name"), "country_flag", str(country, "flag_url"), "id", s.id,
                "offering_identifier", str(s.group, "offering_identifier"), "phones", phones, "plans", plans)));
    }

    private Object settings(User u) {
        Sub s = u.sub;
        if (s == null) throw new Fail("You have no subscription yet");
        JsonObject country = country("id", s.countryId);
        Phone cur = u.active().stream().filter(p -> p.current).findFirst().orElse(null);
        Map<String, Object> phone = null;
        if (cur != null) {
            JsonObject area = null;
            for (JsonElement e : data.getAsJsonArray("areas"))
                if (str(e.getAsJsonObject(), "id").equals(cur.areaId)) area = e.getAsJsonObject();
            phone = obj("area_id", cur.areaId, "area_name", area == null ? "" : str(area, "name"), "country_id", cur.countryId,
                    "current", true, "friendly_name", friendly(cur.number), "id", cur.id, "name", cur.name,
                    "number", cur.number, "phone_type_id", cur.phoneTypeId, "plan_user_id", s.id, "released_at", null);
        }
        JsonObject p = s.plan;
        Map<String, Object> plan = obj("country", str(country, "name"), "country_code", str(country, "code"),
                "country_id", s.countryId, "credits", p.get("credits").getAsInt(), "description", str(p, "description"),
                "duration", p.get("duration").getAsInt(), "id", str(p, "id"), "is_favorite", flag(p, "is_favorite"),
                "name", str(p, "name"), "phone_type", typeName(s.countryId, s.phoneTypeId), "phone_type_id", s.phoneTypeId,
                "plan_type", str(p, "plan_type"), "price", str(p, "price"), "product_id", str(p, "product_id"),
                "ab_parameter", "A", "offering_identifier", str(s.group, "offering_identifier"),
                "has_free_trial", flag(p, "free_trial"), "lines", u.active().size());
        Map<String, Object> sub = obj("active", s.active(), "cancelled_at", null,
                "changed_at", s.changed == null ? null : SQL.format(s.changed), "expired_at", expiredAt(s),
                "expires_at", SQL.format(s.expires), "id", s.id, "plan_id", str(p, "id"),
                "human_readable_description", describe(s), "remaining_credits", u.credits,
                "subscription_type", str(p, "plan_type"), "transaction_id", s.transactionId, "user_id", u.deviceId);
        return ok(obj("phone", phone, "plan", plan, "subscription", sub));
    }

    private Sub activeSub(User u) {
        if (u.sub == null || !u.sub.active()) throw new Fail("You need an active subscription first");
        return u.sub;
    }

    private static String describe(Sub s) {
        return str(s.plan, "name") + " plan, " + (s.active() ? "renews " : "expired ") + SQL.format(s.expires);
    }

    private static String expiredAt(Sub s) {
        return s.active() ? null : SQL.format(s.expires);
    }

    // ---------------------------------------------------------------- messages

    private Object conversations(User u) {
        List<Phone> phones = u.active();
        List<Conv> convs = new ArrayList<>(u.convs);
        convs.removeIf(c -> phones.stream().noneMatch(p -> p.id.equals(c.phoneId)));
        convs.sort(Comparator.comparing((Conv c) -> c.updated).reversed());
        List<Object> out = new ArrayList<>();
        int total = 0;
        for (Conv c : convs) {
            total += c.msgs.size();
            Phone p = ownPhone(u, c.phoneId);
            Msg last = c.msgs.isEmpty() ? null : c.msgs.get(c.msgs.size() - 1);
            out.add(obj("id", c.id, "phone_id", c.phoneId, "foreign_number", c.foreign,
                    "last_message", last == null ? null : last.body.isBlank() && last.media != null ? "Attachment" : last.body,
                    "created_at", ISO.format(c.created), "updated_at", ISO.format(c.updated), "read", c.read,
                    "missed", c.missed, "phone_name", p.name, "onboarding", c.onboarding,
                    "missed_title", c.missed ? str(data.getAsJsonObject("missed_text"), "title") : null,
                    "missed_message", c.missed ? str(data.getAsJsonObject("missed_text"), "message") : null));
        }
        return ok(obj("has_credits", u.credits > 0, "total_messages", total, "should_display_custom_review", false,
                "conversations", out));
    }

    private Object messages(User u, String foreign, String phoneId) {
        ownPhone(u, phoneId);
        Conv c = conversation(u, phoneId, foreign);
        if (c == null) return okList(List.of());
        c.read = true;
        List<Object> out = new ArrayList<>();
        for (Msg m : c.msgs)
            out.add(obj("body", m.body, "conversation_id", c.id, "created_at", SQL.format(m.created), "error_code", null,
                    "error_message", null, "from", m.from, "id", m.id, "price", str(data, "message_price"),
                    "status", "sent", "to", m.to, "media_url", m.media));
        return okList(out);
    }

    private Object sendStatus(User u, String to, String fromPhoneId) {
        ownPhone(u, fromPhoneId);
        activeSub(u);
        String dest = destination(to);
        int price = data.get("sms_credits").getAsInt();
        JsonObject country = null;
        for (String list : new String[] {"main", "other"})
            for (JsonElement e : data.getAsJsonObject("countries").getAsJsonArray(list)) {
                JsonObject c = e.getAsJsonObject();
                if (dest.startsWith(str(c, "dialing_code")) && country == null) country = c;
            }
        boolean can = u.credits >= price;
        return ok(obj("can_send_message", can, "error_message", can ? null : "You are out of credits",
                "has_sms_capability", country == null || flag(country, "text"),
                "message_price", data.get("message_price").getAsDouble(), "message_price_credits", price,
                "to_phone_carrier", obj("country_code", country == null ? "" : str(country, "code"), "mcc", 0, "mnc", 0,
                        "phone_type", "unknown"),
                "user_remaining_credits", u.credits));
    }

    private Object send(User u, Map<String, Part> parts) {
        String body = text(parts, "message");
        Phone from = ownPhone(u, text(parts, "from_phone_id"));
        activeSub(u);
        String to = destination(text(parts, "to_phone"));
        List<Part> files = parts.values().stream().filter(p -> p.name().startsWith("attachments[")).toList();
        if (body.isBlank() && files.isEmpty()) throw new Fail("The message is empty");
        int cost = data.get(files.isEmpty() ? "sms_credits" : "mms_credits").getAsInt();
        if (u.credits < cost) throw new Fail("You are out of credits. Buy a package to keep texting.", 40);
        u.credits -= cost;
        Msg m = msg(body, from.number, to);
        if (!files.isEmpty()) {
            m.media = new ArrayList<>();
            for (Part f : files) {
                String name = UUID.randomUUID() + "/" + (f.filename() == null ? "file" : f.filename().replaceAll("[^A-Za-z0-9._-]", "_"));
                media.put(name, new Media(f.contentType(), f.bytes()));
                m.media.add(mediaBase + name);
            }
        }
        conversationFor(u, from.id, to, m.created).msgs.add(m);
        String account = "AC" + UUID.nameUUIDFromBytes(u.deviceId.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        String sid = "SM" + UUID.randomUUID().toString().replace("-", "");
        String uri = "/2010-04-01/Accounts/" + account + "/Messages/" + sid;
        Map<String, Object> date = obj("date", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS")
                .withZone(ZoneOffset.UTC).format(m.created), "timezone", "UTC", "timezone_type", 3);
        return ok(obj("accountSid", account, "apiVersion", "2010-04-01", "body", body, "dateCreated", date,
                "dateSent", date, "dateUpdated", date, "direction", "outbound-api", "errorCode", null, "errorMessage", null,
                "from", from.number, "messagingServiceSid", null, "numMedia", String.valueOf(files.size()),
                "numSegments", String.valueOf(Math.max(1, (body.length() + 159) / 160)),
                "price", null, "priceUnit", "USD", "sid", sid, "status", "sent",
                "subresourceUris", obj("feedback", uri + "/Feedback.json", "media", uri + "/Media.json"),
                "to", to, "uri", uri + ".json"));
    }

    private Object deleteMessage(User u, String id) {
        for (Conv c : u.convs)
            if (c.msgs.removeIf(m -> m.id.equals(id))) return ok(id, "Message deleted");
        throw new Fail("Message not found");
    }

    private Object deleteConversation(User u, String id) {
        if (u.convs.removeIf(c -> c.id.equals(id))) return ok(id, "Conversation deleted");
        throw new Fail("Conversation not found");
    }

    /** A text from another phone to one of the users' numbers, as the carrier hands it over. It costs the
     *  receiver a text's credits; without them the conversation only shows as missed. */
    void receive(String from, String to, String body) {
        for (User u : users.values())
            for (Phone p : u.active())
                if (digits(p.number).equals(digits(to))) {
                    int price = data.get("sms_credits").getAsInt();
                    Conv c = conversationFor(u, p.id, destination(from), Instant.now());
                    c.missed = u.credits < price;
                    c.read = false;
                    if (!c.missed) {
                        u.credits -= price;
                        c.msgs.add(msg(body, c.foreign, p.number));
                    }
                    return;
                }
        throw new IllegalArgumentException("No user has the number " + to);
    }

    private Msg msg(String body, String from, String to) {
        Msg m = new Msg();
        m.id = nextId();
        m.body = body;
        m.from = from;
        m.to = to;
        m.created = Instant.now();
        return m;
    }

    /** The conversation of this number with that foreign number, made if there is none; updated now. */
    private Conv conversationFor(User u, String phoneId, String foreign, Instant now) {
        Conv c = conversation(u, phoneId, foreign);
        if (c == null) {
            c = new Conv();
            c.id = nextId();
            c.phoneId = phoneId;
            c.foreign = foreign;
            c.created = now;
            u.convs.add(c);
        }
        c.updated = now;
        return c;
    }

    private Conv conversation(User u, String phoneId, String foreign) {
        String digits = digits(foreign);
        return u.convs.stream().filter(c -> c.phoneId.equals(phoneId) && digits(c.foreign).equals(digits)).findFirst().orElse(null);
    }

    /** The destination as +digits; refuses text that is not a phone number. */
    private static String destination(String number) {
        String n = number.replaceAll("[\\s().-]", "");
        if (n.startsWith("00")) n = "+" + n.substring(2);
        if (!n.matches("\\+?[0-9]{3,15}")) throw new Fail("\"" + number + "\" is not a valid phone number");
        return n.startsWith("+") ? n : "+" + n;
    }

    private static String digits(String number) {
        String d = number.replaceAll("[^0-9]", "");
        return d.startsWith("00") ? d.substring(2) : d;
    }

    private static String text(Map<String, Part> parts, String name) {
        Part p = parts.get(name);
        if (p == null) throw new Fail("Missing field " + name);
        return p.text();
    }

    // ---------------------------------------------------------------- lookups

    private JsonArray types(String countryId) {
        JsonObject all = data.getAsJsonObject("number_types");
        return all.has(countryId) ? all.getAsJsonArray(countryId) : new JsonArray();
    }

    private String typeName(String countryId, int typeId) {
        for (JsonElement t : types(countryId))
            if (t.getAsJsonObject().get("id").getAsInt() == typeId) return str(t.getAsJsonObject(), "type");
        return "";
    }

    private JsonObject country(String key, String value) {
        for (String list : new String[] {"main", "other"})
            for (JsonElement e : data.getAsJsonObject("countries").getAsJsonArray(list))
                if (str(e.getAsJsonObject(), key).equalsIgnoreCase(value)) return e.getAsJsonObject();
        throw new Fail("Unknown country " + value);
    }

    /** Inventory numbers of that country/type (and area, when given) that nobody holds. */
    private List<JsonObject> freeNumbers(String countryId, int typeId, String areaId) {
        Set<String> taken = new HashSet<>();
        for (User u : users.values()) for (Phone p : u.active()) taken.add(digits(p.number));
        List<JsonObject> free = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("inventory")) {
            JsonObject n = e.getAsJsonObject();
            if ((countryId == null || str(n, "country_id").equals(countryId))
                    && (typeId < 0 || n.get("phone_type_id").getAsInt() == typeId)
                    && (areaId == null || str(n, "area_id").equals(areaId))
                    && !taken.contains(digits(str(n, "phone_number")))) free.add(n);
        }
        return free;
    }

    private JsonObject freeNumber(String number) {
        return freeNumbers(null, -1, null).stream().filter(n -> digits(str(n, "phone_number")).equals(digits(number)))
                .findFirst().orElseThrow(() -> new Fail("The number " + number + " is no longer available"));
    }

    private JsonObject group(String countryId, int lines) {
        for (JsonElement e : data.getAsJsonArray("plan_groups")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("lines").getAsInt() == lines && inGroup(g, countryId)) return g;
        }
        return null;
    }

    private static boolean inGroup(JsonObject group, String countryId) {
        for (JsonElement c : group.getAsJsonArray("country_ids")) if (c.getAsString().equals(countryId)) return true;
        return false;
    }

    private JsonObject[] planById(String id) {
        return findPlan("id", id);
    }

    private JsonObject[] planByProduct(String productId) {
        return productId.isEmpty() ? null : findPlan("product_id", productId);
    }

    private JsonObject[] findPlan(String key, String value) {
        for (JsonElement g : data.getAsJsonArray("plan_groups"))
            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("plans"))
                if (str(p.getAsJsonObject(), key).equals(value)) return new JsonObject[] {p.getAsJsonObject(), g.getAsJsonObject()};
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private String nextId() {
        return String.valueOf(++lastId);
    }

    /** "(201) 555-0101" for North American numbers, the number itself otherwise. */
    private static String friendly(String number) {
        String d = digits(number);
        if (d.length() == 11 && d.startsWith("1"))
            return "(" + d.substring(1, 4) + ") " + d.substring(4, 7) + "-" + d.substring(7);
        return number;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail("\"" + s + "\" is not a number");
        }
    }

    private static String req(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null) throw new Fail("Missing parameter " + name);
        return v;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return ok(data, null);
    }

    private static Map<String, Object> ok(Object data, String message) {
        return obj("data", data, "success", true, "code", 200, "message", message);
    }

    private static Map<String, Object> okList(Object data) {
        return obj("data", data, "success", true, "should_update", false, "forced_update", false, "message", null);
    }

    static Map<String, Object> failBody(String message, int code, boolean list) {
        return list ? obj("data", List.of(), "success", false, "should_update", false, "forced_update", false, "message", message)
                : obj("data", null, "success", false, "code", code, "message", message);
    }
}
