package app.network;

import android.net.Uri;

import app.util.StringUtils;
import app.util.StringUtilsKt;

import com.sydenex.owner.encrypt.SecurityImpl;

import i.b0;
import i.e0;
import i.f0;
import i.g0;
import i.h0;
import i.i0;
import i.u;
import i.v;
import i.x;
import i.y;
import i.z;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.AbstractMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Handshake;
import okhttp3.Protocol;

import org.json.JSONObject;

/**
 * 安全拦截器（加密）
 */
public class SignatureInterceptor implements x {
    public SecurityProvider security;

    public SignatureInterceptor(SecurityProvider security) {
        this.security = security;
    }


    @Override
    public g0 a(x.a chain) throws IOException {
        i.k0.h.g_2 realChain = ((i.k0.h.g_2) chain);
        b0 request = realChain.f_3;
        String host = request.b.j;

        f0 body = request.e;
        b0.a requestBuilder = new b0.a(request);

        if (body != null) {
            String originContent = "123456";
            boolean isMultipart = body instanceof z;

            if (!isMultipart) {
                j.e_2 buffer = new j.e_2();
                body.d(buffer);
                String content = buffer.j(Charset.forName("UTF-8"));
                try {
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
                Iterator<String> iterator = ((AbstractMap<String, Integer>) SecurityImpl.encryptPaths).keySet().iterator();
                while (iterator.hasNext()) {
                    Uri encryptUri = Uri.parse(iterator.next());
                    if (h.l.g_2.e(encryptUri.getPath(), uri.getPath(), true)
                            && h.l.g_2.e(encryptUri.getHost(), uri.getHost(), true)) {
                        shouldEncrypt = true;
                        break;
                    }
                }

                if (shouldEncrypt) {
                    ConcurrentHashMap<String, Integer> encryptPaths = SecurityImpl.encryptPaths;
                    if (encryptPaths.containsKey(host)) {
                        Integer type = encryptPaths.get(host);
                        int encryptType = type == null ? securityImpl.useFirstType ? 1 : 2 : type;
                        String str;
                        synchronized (SecurityImpl.class) {
                            try {
                                str = SecurityImpl.encryptContent(originContent, encryptType);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                str = originContent;
                            }
                        }
                        //加密后的内容放入请求头 token
                        requestBuilder.c_3.a("token", str);
                    }
                }

                if (!isMultipart && !(body instanceof u)) {
                    f0 requestBody = f0.c(body.b(), originContent);
                    long contentLength = ((e0) requestBody).d;
                    if (contentLength != -1) {
                        requestBuilder.b("Content-Length", Long.toString(contentLength));
                        requestBuilder.e("Transfer-Encoding");
                    } else {
                        requestBuilder.b("Transfer-Encoding", "chunked");
                        requestBuilder.e("Content-Length");
                    }
                    body = requestBody;
                    requestBuilder.d("POST", body);
                }
            }

            g0 response = realChain.c(requestBuilder.a());


            //gzip压缩的情况下，启用解压。
            boolean bodyEncoded = request.b("Accept-Encoding") != null && "gzip".equalsIgnoreCase(request.b("Accept-Encoding"));
            if (bodyEncoded && "gzip".equalsIgnoreCase(g0.a(response, "Content-Encoding", null, 2)) && i.k0.h.e_2.a(response)) {
                i0 responseBody = response.g;
                if (responseBody == null) return response;

                j.h_2 source = responseBody.y();
                source.request(Long.MAX_VALUE);
                j.e_2 buffer = source.getBuffer().clone();   //获得缓冲区
                j.h_2 content = StringUtils.buffer(new j.l_2(buffer));  //copy响应内容 用于生成新的Response
                v.a headers = response.f_3.c();
                headers.d("Content-Encoding");
                headers.d("Content-Length");
                v newHeaders = headers.c();

                b0 responseRequest = response.a_4;
                Protocol protocol = response.b;
                int code = response.d;
                String message = response.c;
                Handshake handshake = response.e;
                response.f_3.c();
                g0 networkResponse = response.h_3;
                g0 cacheResponse = response.i;
                g0 priorResponse = response.j;
                long sentRequestAtMillis = response.k;
                long receivedResponseAtMillis = response.l;
                i.k0.g.c exchange = response.m;
                v.a headersBuilder = newHeaders.c();
                y contentType = responseBody.x();

                h0 newBody = new h0(content, contentType, -1L);
                boolean validCode = code >= 0;

                if (validCode) {
                    if (responseRequest == null) {
                        throw new IllegalStateException("request == null".toString());
                    } else if (protocol == null) {
                        throw new IllegalStateException("protocol == null".toString());
                    } else if (message == null) {
                        throw new IllegalStateException("message == null".toString());
                    } else {
                        response = new g0(responseRequest, protocol, message, code, handshake, headersBuilder.c(), newBody,
                                networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
                    }
                } else {
                    throw new IllegalStateException(("code < 0: " + code).toString());
                }

            }
            return response;
        }
        return realChain.c(request);


    }
}
