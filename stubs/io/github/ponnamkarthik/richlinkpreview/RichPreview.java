// Stand-in for RichLinkPreview's io.github.ponnamkarthik.richlinkpreview.RichPreview: fetches a page with
// OkHttp and reads its <title> and og: meta tags; the listener is called on the main thread.
package io.github.ponnamkarthik.richlinkpreview;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RichPreview {
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * The library parses the page with Jsoup, but these patterns find tags by text alone, so tags
     * inside comments or scripts also count and only quoted attribute values are read.
     */
    private static final Pattern TAG = Pattern.compile("<(meta|link)\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')");
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final ResponseListener responseListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RichPreview(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    public void getPreview(String url) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> responseListener.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " for " + url);
                    MetaData metaData = parse(url, r.request().url(), r.body().string());
                    mainHandler.post(() -> responseListener.onData(metaData));
                } catch (IOException e) {
                    mainHandler.post(() -> responseListener.onError(e));
                }
            }
        });
    }

    private static MetaData parse(String url, HttpUrl base, String html) {
        Map<String, String> meta = new HashMap<>();
        String favicon = "";
        Matcher tag = TAG.matcher(html);
        while (tag.find()) {
            Map<String, String> attributes = new HashMap<>();
            Matcher attribute = ATTRIBUTE.matcher(tag.group(2));
            while (attribute.find()) {
                attributes.put(attribute.group(1).toLowerCase(Locale.ROOT), attribute.group(2) != null ? attribute.group(2) : attribute.group(3));
            }
            if (tag.group(1).equalsIgnoreCase("meta")) {
                String key = attributes.containsKey("property") ? attributes.get("property") : attributes.get("name");
                if (key != null && attributes.containsKey("content")) meta.putIfAbsent(key.toLowerCase(Locale.ROOT), attributes.get("content"));
            } else if (favicon.isEmpty() && attributes.containsKey("href")
                    && String.valueOf(attributes.get("rel")).toLowerCase(Locale.ROOT).contains("icon")) {
                favicon = resolve(base, attributes.get("href"));
            }
        }
        Matcher title = TITLE.matcher(html);
        MetaData metaData = new MetaData();
        metaData.url = url;
        metaData.title = text(meta.getOrDefault("og:title", title.find() ? title.group(1) : ""));
        metaData.description = text(meta.getOrDefault("og:description", meta.getOrDefault("description", "")));
        metaData.imageurl = resolve(base, meta.getOrDefault("og:image", ""));
        metaData.sitename = text(meta.getOrDefault("og:site_name", ""));
        metaData.favicon = favicon;
        return metaData;
    }

    private static String text(String html) {
        return Html.fromHtml(html).toString().trim();
    }

    private static String resolve(HttpUrl base, String href) {
        if (href.isEmpty()) return "";
        HttpUrl resolved = base.resolve(href);
        return resolved == null ? href : resolved.toString();
    }
}
