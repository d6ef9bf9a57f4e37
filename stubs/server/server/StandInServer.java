// Stand-in for the app's server (not the product's): a plain-JVM HTTP server (JDK HttpServer + Gson)
// that answers the app's API (webService.ApiInterface) over its own in-memory data, with a billing
// stand-in page that always answers unpaid. SMS and e-mail codes are written to stdout.
package server;

import click.mobindo.shomareyar.model.Message;
import click.mobindo.shomareyar.model.Page;
import click.mobindo.shomareyar.model.Pakage;
import click.mobindo.shomareyar.model.PhoneNumber;
import click.mobindo.shomareyar.model.Slide;
import click.mobindo.shomareyar.webService.callbacks.CallbackDashbord;
import click.mobindo.shomareyar.webService.callbacks.CallbackForget;
import click.mobindo.shomareyar.webService.callbacks.CallbackLogin;
import click.mobindo.shomareyar.webService.callbacks.CallbackPage;
import click.mobindo.shomareyar.webService.callbacks.CallbackPakage;
import click.mobindo.shomareyar.webService.callbacks.CallbackPhoneNumber;
import click.mobindo.shomareyar.webService.callbacks.CallbackProfile;
import click.mobindo.shomareyar.webService.callbacks.CallbackRegister;
import click.mobindo.shomareyar.webService.callbacks.CallbackSetting;
import click.mobindo.shomareyar.webService.callbacks.CallbackStatus;
import click.mobindo.shomareyar.webService.callbacks.CallbackSupport;
import click.mobindo.shomareyar.webService.callbacks.CallbackVerify;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {

    public static class Account {
        public int id;
        public String name, username, mobile, password, email = "", lastLogin = "";
        public boolean verified;
        /** Registration code, and the recovery code with its request key (rkey); "" when none. */
        public String code = "", resetCode = "", rkey = "";
        /** End of the subscription in epoch seconds (0 = never had one). No request sets it. */
        public long expire;
        /** Login token of each device (android id). */
        public final Map<String, String> tokens = new HashMap<>();
        public int lookups, found, calls, removes;
        /** Profile fields and settings, by the names the app sends. */
        public final Map<String, String> profile = new HashMap<>();
        public byte[] avatar;
        public String avatarType = "";
        public int avatarVersion;
    }

    public static class Ticket {
        public int id;
        public Account owner;
        public String title, type;
        public boolean unread;
        public final List<Message> messages = new ArrayList<>();
    }

    /** Accounts by mobile number. Tests mark one paid by setting its expire. */
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** The number directory: number -> name (sent encrypted). */
    public final Map<String, String> directory = new LinkedHashMap<>();
    public final List<Ticket> tickets = new ArrayList<>();
    public final List<Pakage> packages = new ArrayList<>();
    public final Map<String, Page> pages = new HashMap<>();
    /** Numbers asked to be removed from the directory, waiting for review. */
    public final List<String> removals = new ArrayList<>();
    /** Latest app version: a client that reports an older one is offered the update. */
    public String version = "1.0.41";
    public String updateMessage = "نسخه جدید برنامه منتشر شد، لطفا بروزرسانی کنید";
    public String adsAppId = "ca-app-pub-0000000000000000~0000000000";
    public String adsInterest = "ca-app-pub-0000000000000000/0000000001";
    public String adsBanner = "ca-app-pub-0000000000000000/0000000002";

    private static final byte[] KEY = "CallerIdNames16!".getBytes(UTF_8), IV = "CallerIdIv000016".getBytes(UTF_8);
    private final HttpServer http;
    private final Gson gson = new Gson(), withNulls = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    public static void main(String[] args) throws IOException {
        StandInServer server = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "8080")));
        System.out.println("listening on " + server.url());
    }

    /** Starts on 127.0.0.1 and the given port (0 = a free one). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
        seed();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void seed() {
        Account demo = new Account();
        demo.id = nextId++;
        demo.name = "کاربر نمونه";
        demo.username = "demo";
        demo.mobile = "09120000000";
        demo.email = "demo@app.example";
        demo.password = "demo1234";
        demo.verified = true;
        accounts.put(demo.mobile, demo);
        welcome(demo);
        directory.put("09121111111", "علی رضایی");
        directory.put("09352222222", "مریم احمدی");
        directory.put("02188888888", "بانک نمونه - پشتیبانی");
        directory.put("09173333333", "پیتزا نارنج");
        String[][] rows = {{"یک ماهه", "۵۰,۰۰۰ تومان", "۳۰ روز"}, {"سه ماهه", "۱۲۰,۰۰۰ تومان", "۹۰ روز"}, {"یک ساله", "۴۰۰,۰۰۰ تومان", "۳۶۵ روز"}};
        for (int i = 0; i < rows.length; i++) {
            Pakage p = new Pakage();
            p.title = rows[i][0];
            p.price = rows[i][1];
            p.duration = rows[i][2];
            p.link = url() + "pay/" + (i + 1);
            packages.add(p);
        }
        Page news = page("", "اخبار", "<p>بانک شماره ها هر روز بزرگ تر می شود.</p><p>بسته های اشتراک جدید اضافه شد.</p>");
        news.images.add(slide(1, "نسخه جدید برنامه", url() + "download"));
        news.images.add(slide(2, "بسته های اشتراک", url() + "pay/1"));
        page("about", "درباره ما", "<p>شناسایی شماره تماس گیرنده پیش از پاسخ دادن.</p>");
        page("rules", "قوانین", "<p>نام ها را کاربران و منابع عمومی ثبت می کنند.</p>");
    }

    private Page page(String name, String title, String content) {
        Page p = new Page();
        p.title = title;
        p.time = date(now());
        p.content = content;
        pages.put(name, p);
        return p;
    }

    private Slide slide(int n, String desc, String link) {
        Slide s = new Slide();
        s.image = url() + "images/" + n + ".png";
        s.desc = desc;
        s.url = link;
        return s;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            synchronized (this) {
                if (!ex.getRequestMethod().equals("POST")) {
                    get(ex, path);
                    return;
                }
                Map<String, String> f = new HashMap<>();
                Map<String, byte[]> files = new HashMap<>();
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) multipart(body, type, f, files);
                else form(new String(body, UTF_8), f);
                Object reply = api(path, f, files);
                if (reply == null) send(ex, 404, "application/json", gson.toJson(no("متد ناشناخته")));
                else send(ex, 200, "application/json; charset=utf-8", (reply instanceof JsonElement ? withNulls : gson).toJson(reply));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", gson.toJson(no("خطای سرور")));
        }
    }

    private Object api(String path, Map<String, String> f, Map<String, byte[]> files) throws Exception {
        switch (path) {
            case "status": return status(f);
            case "register": return register(f);
            case "verify": return verify(f);
            case "login": return login(f);
            case "forget": return forget(f);
            case "forget/save": return forgetSave(f);
            case "page": {
                Page p = pages.get(f.getOrDefault("name", ""));
                if (p == null) return no("صفحه پیدا نشد");
                CallbackPage r = new CallbackPage();
                r.status = "1";
                r.result = p;
                return r;
            }
        }
        Account a = auth(f);
        if (a == null) return path.matches("dashboard|find|balance|profile(/save|/avatar)?|setting(/save)?|password|remove-number|support(/thread|/new|/answer|/remove)?") ? no("لطفا دوباره وارد حساب کاربری خود شوید") : null;
        switch (path) {
            case "dashboard": {
                CallbackDashbord r = new CallbackDashbord();
                r.status = 1;
                r.count_view = "" + a.lookups;
                r.count_dl = "" + a.found;
                r.count_upload = "" + a.calls;
                r.count_sale = "" + a.removes;
                r.max_upload = "" + daysLeft(a);
                r.not_count = unread(a);
                r.avatar = avatarUrl(a);
                r.today = date(now());
                return r;
            }
            case "find": return lookup(a, f);
            case "balance": {
                CallbackPakage r = new CallbackPakage();
                r.status = "1";
                r.vip = vip(a);
                r.expire = expireText(a);
                r.alert = r.vip ? "" : "برای شناسایی تماس ها یکی از بسته های اشتراک را بخرید";
                r.countmessage = unread(a);
                r.result = packages;
                return r;
            }
            case "profile": {
                CallbackProfile r = new CallbackProfile();
                r.status = 1;
                r.avatar = avatarUrl(a);
                r.website = a.profile.getOrDefault("website", "");
                r.information = a.profile.getOrDefault("information", "");
                r.ShowProfile = a.profile.getOrDefault("ShowProfile", "1");
                r.Favorits = a.profile.getOrDefault("Favorits", "0");
                r.Tabadol = a.profile.getOrDefault("Tabadol", "0");
                return r;
            }
            case "profile/save": {
                String site = f.getOrDefault("website", "").trim();
                if (!site.isEmpty() && !site.matches("(https?://)?[\\w.-]+\\.[a-z]{2,}(/\\S*)?")) return no("آدرس وب سایت معتبر نیست");
                for (String k : new String[]{"information", "ShowProfile", "Favorits", "Tabadol"}) a.profile.put(k, f.getOrDefault(k, ""));
                a.profile.put("website", site);
                return ok("پروفایل ذخیره شد");
            }
            case "profile/avatar": {
                byte[] image = files.get("avatar");
                String type = f.getOrDefault("avatar.type", "");
                if (image == null || image.length == 0 || !(type.isEmpty() || type.startsWith("image/"))) return no("تصویر معتبر نیست");
                a.avatar = image;
                a.avatarType = type.isEmpty() ? "application/octet-stream" : type;
                a.avatarVersion++;
                CallbackVerify r = ok("تصویر پروفایل ذخیره شد");
                r.other = avatarUrl(a);
                return r;
            }
            case "setting": {
                CallbackSetting r = new CallbackSetting();
                r.status = 1;
                r.vip = vip(a);
                r.UserName = a.username;
                r.Name = a.name;
                r.Mobile = a.mobile;
                r.Email = a.email;
                r.HesabType = r.vip ? "ویژه" : "عادی";
                r.LastLogin = a.lastLogin;
                r.SpaceUsage = a.found + " / " + a.lookups;
                r.SpaceUsagePer = "" + (a.lookups == 0 ? 0 : a.found * 100 / a.lookups);
                r.Index = a.profile.getOrDefault("Index", "1");
                r.Commenting = a.profile.getOrDefault("Commenting", "1");
                r.EmailSub = a.profile.getOrDefault("EmailSub", "0");
                r.AlertNewsLatter = a.profile.getOrDefault("AlertNewsLatter", "0");
                r.NewComment = a.profile.getOrDefault("NewComment", "1");
                return r;
            }
            case "setting/save": {
                String user = f.getOrDefault("username", "").trim(), email = f.getOrDefault("email", "").trim();
                if (user.isEmpty()) return no("نام کاربری وارد نشده است");
                Account other = find("username", user);
                if (other != null && other != a) return no("این نام کاربری قبلا ثبت شده است");
                if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return no("آدرس ایمیل معتبر نیست");
                a.username = user;
                a.email = email;
                for (String k : new String[]{"sms_alert_report", "sms_mobile", "count_recall", "widget_mode", "notif_mode"}) a.profile.put(k, f.getOrDefault(k, "0"));
                return ok("تنظیمات ذخیره شد");
            }
            case "password": {
                String pass = f.getOrDefault("password", "");
                if (!a.password.equals(f.get("old_password"))) return no("رمز عبور فعلی اشتباه است");
                if (pass.length() < 4) return no("رمز عبور جدید باید حداقل ۴ حرف باشد");
                if (!pass.equals(f.get("repeat"))) return no("رمز عبور با تکرار آن مطابقت ندارد");
                a.password = pass;
                return ok("رمز عبور تغییر کرد");
            }
            case "remove-number": {
                String number = phone(f.get("phone"));
                if (number.length() < 6) return no("شماره وارد شده معتبر نیست");
                removals.add(number);
                a.removes++;
                CallbackVerify r = ok("درخواست حذف شماره ثبت شد و پس از بررسی انجام می شود");
                r.other = url() + "request/" + removals.size();
                return r;
            }
            case "support": {
                CallbackSupport r = new CallbackSupport();
                r.status = 1;
                r.messages = new ArrayList<>();
                for (int i = tickets.size() - 1; i >= 0; i--) {
                    Ticket t = tickets.get(i);
                    if (t.owner != a) continue;
                    Message first = t.messages.get(0), m = new Message();
                    m.id = t.id;
                    m.title = t.title;
                    m.type = t.type;
                    m.message = first.message;
                    m.name = first.name;
                    m.avatar = first.avatar;
                    m.admin = first.admin;
                    m.date = t.messages.get(t.messages.size() - 1).date;
                    m.remove = m.answer = true;
                    r.messages.add(m);
                }
                r.countmessage = unread(a);
                return r;
            }
            case "support/new": {
                String title = f.getOrDefault("title", "").trim(), name = f.getOrDefault("name", "").trim(), text = f.getOrDefault("message", "").trim();
                if (title.isEmpty() || name.isEmpty() || text.isEmpty()) return no("عنوان، نام و متن تیکت لازم است");
                Ticket t = new Ticket();
                t.id = nextId++;
                t.owner = a;
                t.title = title;
                t.type = f.getOrDefault("title_id", "").isEmpty() ? "پشتیبانی" : f.get("title_id");
                tickets.add(t);
                post(t, name, avatarUrl(a), text, false);
                return ok("تیکت شماره " + t.id + " ثبت شد");
            }
        }
        Ticket t = null;
        for (Ticket each : tickets) if (each.owner == a && ("" + each.id).equals(f.get("id"))) t = each;
        if (t == null) return path.startsWith("support/") ? no("تیکت پیدا نشد") : null;
        switch (path) {
            case "support/thread": {
                t.unread = false;
                CallbackSupport r = new CallbackSupport();
                r.status = 1;
                r.messages = t.messages;
                r.countmessage = unread(a);
                return r;
            }
            case "support/answer": {
                String text = f.getOrDefault("answer", "").trim();
                if (text.isEmpty()) return no("متن وارد نشده است");
                post(t, a.name, avatarUrl(a), text, false);
                return ok("پاسخ شما ثبت شد");
            }
            case "support/remove":
                tickets.remove(t);
                return ok("تیکت حذف شد");
        }
        return null;
    }

    private CallbackStatus status(Map<String, String> f) {
        CallbackStatus r = new CallbackStatus();
        r.status = "1";
        r.appId = adsAppId;
        r.appInterest = adsInterest;
        r.appBanner = adsBanner;
        r.showAds = !adsAppId.isEmpty();
        if (older(f.get("version"), version)) {
            r.update = url() + "download";
            r.update_message = updateMessage;
        }
        Account a = auth(f);
        if (a != null) {
            r.user = a.id;
            r.fgroup = a.name;
            r.vip = vip(a);
            r.expire = expireText(a);
            r.expire_time = a.expire;
            r.countmessage = unread(a);
        }
        return r;
    }

    private Object register(Map<String, String> f) {
        String name = f.getOrDefault("name", "").trim(), mobile = phone(f.get("mobile")), pass = f.getOrDefault("password", "");
        if (name.isEmpty()) return no("نام وارد نشده است");
        if (!mobile.matches("09\\d{9}")) return no("شماره موبایل معتبر نیست");
        if (pass.length() < 4) return no("رمز عبور باید حداقل ۴ حرف باشد");
        Account a = accounts.get(mobile);
        if (a != null && a.verified) return no("این شماره موبایل قبلا ثبت شده است");
        if (a == null) {
            a = new Account();
            a.id = nextId++;
            a.mobile = a.username = mobile;
            accounts.put(mobile, a);
        }
        a.name = name;
        a.password = pass;
        a.code = code();
        System.out.println("SMS to " + mobile + ": registration code " + a.code);
        CallbackRegister r = new CallbackRegister();
        r.status = "1";
        r.message = "کد تایید به شماره " + mobile + " پیامک شد";
        return r;
    }

    private Object verify(Map<String, String> f) {
        Account a = accounts.get(phone(f.get("mobile")));
        if (a == null || a.verified) return no("ثبت نامی برای این شماره در انتظار تایید نیست");
        if (!a.code.equals(f.getOrDefault("code", "").trim())) return no("کد تایید اشتباه است");
        a.verified = true;
        a.code = "";
        welcome(a);
        return ok("ثبت نام انجام شد، وارد حساب کاربری خود شوید");
    }

    private Object login(Map<String, String> f) {
        String user = f.getOrDefault("username", "").trim();
        Account a = find("username", user);
        if (a == null) a = find("mobile", user);
        if (a == null || !a.password.equals(f.get("password"))) return no("نام کاربری یا رمز عبور اشتباه است");
        if (!a.verified) return no("شماره موبایل این حساب هنوز تایید نشده است");
        String token = token();
        a.tokens.put(f.getOrDefault("android_id", ""), token);
        a.lastLogin = date(now());
        CallbackLogin r = new CallbackLogin();
        r.status = "1";
        r.message = a.name + " خوش آمدید";
        r.user = token;
        r.name = a.name;
        r.mobile = a.mobile;
        return r;
    }

    private Object forget(Map<String, String> f) {
        String by = f.getOrDefault("by", "");
        if (!by.matches("username|mobile|email")) return no("روش بازیابی معتبر نیست");
        Account a = find(by, f.getOrDefault("value", "").trim());
        if (a == null || !a.verified) return no("حساب کاربری با این مشخصات پیدا نشد");
        a.resetCode = code();
        a.rkey = token();
        System.out.println((by.equals("email") ? "E-mail to " + a.email : "SMS to " + a.mobile) + ": recovery code " + a.resetCode);
        CallbackForget r = new CallbackForget();
        r.status = "1";
        r.message = by.equals("email") ? "کد بازیابی به ایمیل شما ارسال شد" : "کد بازیابی به شماره موبایل شما پیامک شد";
        r.rkey = a.rkey;
        return r;
    }

    private Object forgetSave(Map<String, String> f) {
        Account a = find(f.getOrDefault("by", ""), f.getOrDefault("value", "").trim());
        if (a == null || a.rkey.isEmpty() || !a.rkey.equals(f.get("rkey"))) return no("درخواست بازیابی معتبر نیست");
        if (!a.resetCode.equals(f.getOrDefault("code", "").trim())) return no("کد تایید اشتباه است");
        if (f.getOrDefault("password", "").length() < 4) return no("رمز عبور باید حداقل ۴ حرف باشد");
        a.password = f.get("password");
        a.resetCode = a.rkey = "";
        a.tokens.clear();
        CallbackForget r = new CallbackForget();
        r.status = "1";
        r.message = "رمز عبور تغییر کرد، وارد حساب کاربری خود شوید";
        return r;
    }

    private Object lookup(Account a, Map<String, String> f) throws Exception {
        String query = phone(f.get("phone"));
        if (query.length() < 6) return no("شماره وارد شده معتبر نیست");
        CallbackPhoneNumber r = new CallbackPhoneNumber();
        r.status = "1";
        r.result = new ArrayList<>();
        if (!vip(a)) {
            r.ecode = "e_expire";
            r.message = "برای جستجوی شماره ها اشتراک تهیه کنید";
            return r;
        }
        a.lookups++;
        if ("true".equals(f.get("incall"))) a.calls++;
        for (Map.Entry<String, String> e : directory.entrySet()) {
            if (!e.getKey().contains(query)) continue;
            PhoneNumber p = new PhoneNumber();
            p.phone = e.getKey();
            p.name = encrypt(e.getValue());
            r.result.add(e.getKey().equals(query) ? 0 : r.result.size(), p);
        }
        if (!r.result.isEmpty()) {
            a.found++;
            return r;
        }
        // Not in the directory: no error code at all (an explicit null), which the app shows as unknown.
        r.message = "اطلاعاتی برای این شماره ثبت نشده است";
        JsonObject unknown = gson.toJsonTree(r).getAsJsonObject();
        unknown.add("ecode", JsonNull.INSTANCE);
        return unknown;
    }

    private void get(HttpExchange ex, String path) throws IOException {
        String[] p = path.split("/");
        int n = p.length == 2 && p[1].matches("\\d{1,6}(\\.png)?") ? Integer.parseInt(p[1].replace(".png", "")) : 0;
        if (p[0].equals("images") && n > 0) {
            BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 320; x++) for (int y = 0; y < 160; y++) image.setRGB(x, y, n % 2 == 1 ? 0x1565C0 : 0x2E7D32);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
            return;
        }
        if (p[0].equals("avatar")) {
            for (Account a : accounts.values()) {
                if (a.id == n && a.avatar != null) {
                    send(ex, 200, a.avatarType, a.avatar);
                    return;
                }
            }
        }
        String html = null;
        if (p[0].equals("pay") && n > 0 && n <= packages.size()) {
            Pakage k = packages.get(n - 1);
            // The billing stand-in: no payment is ever made here, so every account stays unpaid.
            html = "<h3>" + k.title + " - " + k.price + "</h3><p>وضعیت پرداخت: پرداخت نشده</p>";
        } else if (p[0].equals("request") && n > 0 && n <= removals.size()) {
            html = "<p>درخواست حذف شماره " + removals.get(n - 1) + ": در حال بررسی</p>";
        } else if (path.equals("download")) {
            html = "<p>نسخه " + version + " برنامه</p>";
        }
        if (html == null) send(ex, 404, "text/plain", "not found");
        else send(ex, 200, "text/html; charset=utf-8", "<html><meta charset=\"utf-8\"><body dir=\"rtl\">" + html + "</body></html>");
    }

    private Account auth(Map<String, String> f) {
        String token = f.getOrDefault("token", "");
        for (Account a : accounts.values()) if (!token.isEmpty() && a.tokens.containsValue(token)) return a;
        return null;
    }

    private Account find(String by, String value) {
        for (Account a : accounts.values()) {
            if (by.equals("username") && a.username.equalsIgnoreCase(value)) return a;
            if (by.equals("mobile") && a.mobile.equals(phone(value))) return a;
            if (by.equals("email") && !a.email.isEmpty() && a.email.equalsIgnoreCase(value)) return a;
        }
        return null;
    }

    private void welcome(Account a) {
        Ticket t = new Ticket();
        t.id = nextId++;
        t.owner = a;
        t.title = "خوش آمدید";
        t.type = "خصوصی";
        t.unread = true;
        tickets.add(t);
        post(t, "پشتیبانی", "", a.name + " عزیز، به برنامه خوش آمدید. سوالات خود را از همین بخش بپرسید.", true);
    }

    private void post(Ticket t, String name, String avatar, String text, boolean admin) {
        Message m = new Message();
        m.id = nextId++;
        m.title = t.title;
        m.type = t.type;
        m.name = name;
        m.avatar = avatar;
        m.message = text;
        m.admin = admin;
        m.isanswer = !t.messages.isEmpty();
        m.date = date(now());
        t.messages.add(m);
    }

    private int unread(Account a) {
        int count = 0;
        for (Ticket t : tickets) if (t.owner == a && t.unread) count++;
        return count;
    }

    private boolean vip(Account a) {
        return a.expire > now();
    }

    private long daysLeft(Account a) {
        return vip(a) ? (a.expire - now() + 86399) / 86400 : 0;
    }

    private String expireText(Account a) {
        if (vip(a)) return "اشتراک شما تا " + date(a.expire) + " فعال است";
        return a.expire > 0 ? "اشتراک شما در " + date(a.expire) + " به پایان رسید" : "اشتراک فعالی ندارید";
    }

    private String avatarUrl(Account a) {
        return a.avatar == null ? "" : url() + "avatar/" + a.id + "?v=" + a.avatarVersion;
    }

    private static CallbackVerify ok(String message) {
        CallbackVerify r = new CallbackVerify();
        r.status = "1";
        r.message = message;
        return r;
    }

    /** A refusal; Gson reads its "0" into the int status of the replies that have one. */
    private static Map<String, String> no(String message) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("status", "0");
        r.put("message", message);
        return r;
    }

    private String code() {
        return "" + (10000 + random.nextInt(90000));
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(seconds * 1000));
    }

    /** Digits only (any script), with +98 / 0098 turned into the leading 0. */
    static String phone(String s) {
        StringBuilder d = new StringBuilder();
        for (char c : (s == null ? "" : s).toCharArray()) if (Character.isDigit(c)) d.append(Character.digit(c, 10));
        String n = d.toString();
        if (n.startsWith("0098")) return "0" + n.substring(4);
        return n.startsWith("98") && n.length() == 12 ? "0" + n.substring(2) : n;
    }

    /** Whether version v is older than version than, compared number by number. */
    static boolean older(String v, String than) {
        String[] a = (v == null ? "" : v).split("\\."), b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && a[i].matches("\\d{1,9}") ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && b[i].matches("\\d{1,9}") ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    /** The names' protocol encoding, as utils.EasyAES decrypts it: Base64 of AES/CBC/PKCS5Padding. */
    static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(UTF_8)));
    }

    private static void form(String body, Map<String, String> f) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) f.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    /** Text parts go to f, file parts to files (their type to f under "name.type"). */
    private static void multipart(byte[] body, String type, Map<String, String> f, Map<String, byte[]> files) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) continue;
            String head = part.substring(0, split), data = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            if (!head.contains("filename=")) {
                f.put(name.group(1), new String(data.getBytes(ISO_8859_1), UTF_8));
                continue;
            }
            files.put(name.group(1), data.getBytes(ISO_8859_1));
            Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            f.put(name.group(1) + ".type", ct.find() ? ct.group(1) : "");
        }
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type, text.getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
