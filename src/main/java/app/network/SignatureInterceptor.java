/*
 * OkHttp interceptor for requests with a body. It reads the body into a string, normalises JSON,
 * and checks the URL against the keys of SecurityImpl.methodLevels. On a host and path match it
 * adds an encrypted copy of the text as a token header, using the level found there. Non-form
 * bodies are then rebuilt with matching length headers, and gzip responses are unzipped on
 * request. Requests without a body pass through unchanged.
 */
package app.network;

import android.net.Uri;

import app.util.StringUtilsKt;

import com.sydenex.owner.encrypt.SecurityImpl;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.AbstractMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

import org.json.JSONObject;

/**
 * 安全拦截器（加密）
 */
public class SignatureInterceptor implements Interceptor {
    /**
     * Must be a SecurityImpl when non-null, since it is cast to that type before encrypting.
     */
    public SecurityProvider security;

    public SignatureInterceptor(SecurityProvider security) {
        this.security = security;
    }


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String host = request.url().toString();

        RequestBody body = request.body();
        Request.Builder requestBuilder = request.newBuilder();

        if (body != null) {
            // Multipart bodies are never read, so for them this initial literal is the text that
            // is checked and encrypted.
            String originContent = "123456";
            boolean isMultipart = body instanceof MultipartBody;

            if (!isMultipart) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                String content = buffer.readString(Charset.forName("UTF-8"));
                try {
                    // Re-serialising through JSONObject drops whitespace, e.g. '{ "a": 1 }'
                    // becomes '{"a":1}'; text that does not parse as JSON is kept as read.
                    content = new JSONObject(content).toString();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                originContent = content;
            }

            if (StringUtilsKt.hasContent(originContent) && security != null) {
                SecurityImpl securityImpl = (SecurityImpl) security;

                //按 host 和 path（忽略大小写）匹配需要加密的地址
                Uri uri = Uri.parse(host);
                boolean shouldEncrypt = false;
                String matchedKey = null;
                // Keys are full URLs, but only host and path are compared, ignoring case, so
                // scheme and query string do not affect the match.
                Iterator<String> iterator = ((AbstractMap<String, Integer>) SecurityImpl.methodLevels).keySet().iterator();
                while (iterator.hasNext()) {
                    matchedKey = iterator.next();
                    Uri encryptUri = Uri.parse(matchedKey);
                    if (encryptUri.getPath() != null && encryptUri.getPath().equalsIgnoreCase(uri.getPath())
                            && encryptUri.getHost() != null && encryptUri.getHost().equalsIgnoreCase(uri.getHost())) {
                        shouldEncrypt = true;
                        break;
                    }
                }

                if (shouldEncrypt) {
                    ConcurrentHashMap<String, Integer> encryptPaths = SecurityImpl.methodLevels;
                    if (encryptPaths.containsKey(matchedKey)) {
                        Integer type = encryptPaths.get(matchedKey);
                        // An explicit level wins; a null entry falls back to 1 when encryption is
                        // enabled and to 2 otherwise, e.g. enabled true with a null entry gives 1.
                        int encryptType = type == null ? securityImpl.enabled ? 1 : 2 : type;
                        String str;
                        // Encryption is serialised on the SecurityImpl class lock, so concurrent
                        // requests take turns; if it throws, the plain content goes into the
                        // header.
                        synchronized (SecurityImpl.class) {
                            try {
                                str = SecurityImpl.encryptContent(originContent, encryptType);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                str = originContent;
                            }
                        }
                        //加密后的内容放入请求头 token
                        requestBuilder.addHeader("token", str);
                    }
                }

                // Form and multipart requests keep their original body; other bodies are replaced
                // by the normalised text, so the sent bytes match what was encrypted.
                if (!isMultipart && !(body instanceof FormBody)) {
                    RequestBody requestBody = RequestBody.create(body.contentType(), originContent);
                    long contentLength = requestBody.contentLength();
                    // A known length sets Content-Length and drops chunked transfer; an unknown
                    // length (-1) switches to chunked, so only one of the two headers is ever
                    // present.
                    if (contentLength != -1) {
                        requestBuilder.header("Content-Length", Long.toString(contentLength));
                        requestBuilder.removeHeader("Transfer-Encoding");
                    } else {
                        requestBuilder.header("Transfer-Encoding", "chunked");
                        requestBuilder.removeHeader("Content-Length");
                    }
                    body = requestBody;
                    requestBuilder.method(request.method(), body);
                }
            }

            Response response = chain.proceed(requestBuilder.build());


            //gzip压缩的情况下，启用解压。
            boolean bodyEncoded = request.header("Accept-Encoding") != null && "gzip".equalsIgnoreCase(request.header("Accept-Encoding"));
            if (bodyEncoded && "gzip".equalsIgnoreCase(response.header("Content-Encoding")) && HttpHeaders.promisesBody(response)) {
                ResponseBody responseBody = response.body();
                if (responseBody == null) return response;

                BufferedSource source = responseBody.source();
                // The whole body is buffered, and cloning leaves the original response buffer
                // unread while the copy is unzipped.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer().clone();   //获得缓冲区
                BufferedSource content = Okio.buffer(new GzipSource(buffer));  //copy响应内容 用于生成新的Response
                // Encoding and length headers are dropped because the new body is decompressed and
                // has an unknown length (-1).
                Headers newHeaders = response.headers().newBuilder()
                        .removeAll("Content-Encoding")
                        .removeAll("Content-Length")
                        .build();
                response = response.newBuilder()
                        .headers(newHeaders)
                        .body(ResponseBody.create(responseBody.contentType(), -1L, content))
                        .build();
            }
            return response;
        }
        return chain.proceed(request);


    }
}
