/*
 * Wraps another RequestBody and forwards its length, media type and bytes unchanged. It can stand
 * wherever a body is expected while keeping the wrapped body reachable through delegate.
 */
package app.net.wrap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import java.io.IOException;

public final class ForwardingRequestBody extends RequestBody {
    public final RequestBody delegate;

    public ForwardingRequestBody(RequestBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        delegate.writeTo(sink);
    }
}
