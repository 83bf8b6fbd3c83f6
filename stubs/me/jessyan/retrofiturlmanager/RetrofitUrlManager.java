// Stand-in for RetrofitUrlManager 1.4 (me.jessyan.retrofiturlmanager), not served: an OkHttp interceptor that
// sends each request to the base URL registered for the name in its "Domain-Name" header (the header is
// removed), or else to the global domain: scheme, host and port are replaced and the domain's path is put in
// front of the request's path. A request already under its domain is left as it is.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {
    private static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> mDomainNameHub = new HashMap<>();
    private HttpUrl mGlobalDomain;
    private final Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    public synchronized void setGlobalDomain(String globalDomain) {
        mGlobalDomain = HttpUrl.parse(globalDomain);
    }

    public synchronized void putDomain(String domainName, String domainUrl) {
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (url != null) {
            mDomainNameHub.put(domainName, url);
        }
    }

    private synchronized Request processRequest(Request request) {
        Request.Builder newBuilder = request.newBuilder();
        String domainName = request.header(DOMAIN_NAME);
        HttpUrl domain;
        if (domainName != null) {
            newBuilder.removeHeader(DOMAIN_NAME);
            domain = mDomainNameHub.get(domainName);
        } else {
            domain = mGlobalDomain;
        }
        HttpUrl url = request.url();
        if (domain == null || url.toString().startsWith(domain.toString())) {
            return newBuilder.build();
        }
        String domainPath = domain.encodedPath();
        if (domainPath.endsWith("/")) {
            domainPath = domainPath.substring(0, domainPath.length() - 1);
        }
        HttpUrl newUrl = url.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .encodedPath(domainPath + url.encodedPath())
                .build();
        return newBuilder.url(newUrl).build();
    }
}
