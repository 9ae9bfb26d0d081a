/*
 * Performs blocking HTTP requests and returns a response body as a string or bytes, or the
 * response headers as pairs. The string variants parse the address and send a GET through an
 * Apache DefaultHttpClient in getInputStreamFromHttpGetRequest, then hand the body stream to
 * StreamReader. The dated-data variant uses HttpURLConnection instead, and it downloads only when
 * the server copy is newer than a given date and within a size limit. Failures are caught and
 * returned as null rather than thrown. Each call builds its own client, so no connection state is
 * shared between calls; App.getConfig() flags only gate debug tracing of the request address and
 * the header walk.
 */
package com.vc.utils.network;

import android.util.Pair;

import com.hp.rum.mobile.hooks.NetworkHooks;
import com.vc.app.App;
import com.vc.data.struct.DatedData;
import com.vc.utils.log.TraceHelper;
import com.vc.utils.stream.StreamReader;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

public class HttpUtils
{
    private final static String TAG = HttpUtils.class.getSimpleName();
    private static final boolean PRINT_LOG = false;
    /**
     * Used only as the connection timeout; no socket read timeout is set alongside it.
     */
    private static final int TEN_SECONDS_MS = 10000;

    /**
     * Parses reqString and returns the GET body as a string. Returns null without sending anything
     * when the string is not a valid URI. The header arrays are passed on unchanged.
     */
    public static String executeStringHttpRequest(String reqString, String[] headerName, String[] headerValue)
    {
        URI reqUri = null;
        try
        {
            reqUri = new URI(reqString);
        }
        catch (URISyntaxException e)
        {
        }
        if (reqUri == null)
        {
            return null;
        }
        InputStream is = getInputStreamFromHttpGetRequest(reqUri, headerName, headerValue);
        return StreamReader.stringFromStream(is);
    }

    /**
     * Same as above for an already built URI; a null URI gives null without a request.
     */
    public static String executeStringHttpRequest(URI reqUri)
    {
        String result = null;
        if (reqUri != null)
        {
            InputStream is = getInputStreamFromHttpGetRequest(reqUri, null, null);
            result = StreamReader.stringFromStream(is);
        }
        return result;
    }

    /**
     * The null check is needed because new URI(null) throws NullPointerException, which the
     * URISyntaxException catch in the overload does not cover.
     */
    public static String executeStringHttpRequest(String reqString)
    {
        String result = null;
        if (reqString != null)
        {
            result = executeStringHttpRequest(reqString, null, null);
        }
        return result;
    }

    /**
     * Downloads reqString only if the server reports a content length no greater than
     * longfileLimit and a Last-Modified time later than curFileDate. It returns the bytes stamped
     * with that time, or null when either check skips the file or any step fails.
     */
    public static DatedData executeDatedDataHttpRequest(String reqString, long curFileDate, long longfileLimit)
    {
        if (reqString == null)
        {
            return null;
        }

        HttpURLConnection conn = null;

        InputStream is = null;

        try
        {
            URL url = new URL(reqString);

            conn = (HttpURLConnection) url.openConnection();

            // getContentLength opens the connection and reads the headers. It returns -1 when no
            // length is sent, which passes the check for any non-negative limit. Example: with
            // limit 1048576 and length 2000000 it returns null before any body is read.
            long lContentLength = conn.getContentLength();

            if (lContentLength > longfileLimit)
            {
                return null;
            }
            // getLastModified returns 0 when the header is absent, so with a non-negative
            // curFileDate such a file is never downloaded. Example: curFileDate 1000 with server
            // time 1000 skips; server time 2000 downloads and stamps the result 2000.
            long lastModified = conn.getLastModified();
            if (lastModified <= curFileDate)
            {
                return null;
            }

            is = NetworkHooks.onHttpURLConnection_getInputStream(conn);

            byte[] inputStreamBytes = StreamReader.streamToBytes(is);

            return new DatedData(lastModified, inputStreamBytes);
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {

            // The finally block also runs on the early null returns, so the connection is
            // disconnected on every path. An error while closing the stream is ignored so that
            // disconnect still happens.
            if (null != is)
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {

                }
            }

            if (null != conn)
            {
                conn.disconnect();
            }
        }

        return null;
    }

    /**
     * Sends a HEAD request and returns each response header as a name/value pair, in the order the
     * response lists them. Repeated headers stay as separate entries. Returns null on a protocol
     * or I/O failure.
     */
    public static List<Pair<String, String>> executeHttpHeadersRequest(URI uri)
    {
        if (App.getConfig().isDebug)
            TraceHelper.print("uri = " + uri);

        DefaultHttpClient httpclient = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(httpclient.getParams(), TEN_SECONDS_MS);
        HttpHead httprequest = new HttpHead(uri);

        try
        {
            HttpResponse response = NetworkHooks.apache_HttpClient_execute(httpclient, httprequest);
            if (App.getConfig().isShowHttpResponseHeaders)
            {
                printHeaders(response, true);
            }

            // Headers are copied into Pairs before the finally block shuts down the connection
            // manager, so the returned list does not depend on the connection.
            Header[] headers = response.getAllHeaders();
            List<Pair<String, String>> result = new ArrayList<Pair<String, String>>();

            for (Header header : headers)
            {
                result.add(new Pair<String, String>(header.getName(), header.getValue()));
            }
            return result;
        }
        catch (ClientProtocolException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            httpclient.getConnectionManager().shutdown();
        }

        return null;
    }

    /**
     * Sends a GET with optional headers and returns the body stream, or null on failure. The
     * status code is not inspected, so an error response's body is returned the same way as a
     * success.
     */
    private static InputStream getInputStreamFromHttpGetRequest(URI uri, String[] headerName, String[] headerValue)
    {
        if (App.getConfig().isDebug)
        {
            TraceHelper.print("uri = " + uri);
        }

        DefaultHttpClient httpclient = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(httpclient.getParams(), TEN_SECONDS_MS);
        HttpGet httprequest = new HttpGet(uri);

        // A header is added only when both arrays are non-null. Pairs are matched by index, so
        // headerValue must be at least as long as headerName.
        if (null != headerName && null != headerValue)
        {
            for (int i = 0; i < headerName.length; i++)
            {
                httprequest.addHeader(headerName[i], headerValue[i]);
            }
        }

        InputStream instream = null;
        HttpResponse response;
        try
        {
            response = NetworkHooks.apache_HttpClient_execute(httpclient, httprequest);

            if (App.getConfig().isShowHttpResponseHeaders)
                printHeaders(response, false);
            HttpEntity entity = response.getEntity();
            // The client is not shut down here because the returned stream still reads from its
            // connection; both callers read it through StreamReader.
            instream = entity.getContent();
        }
        catch (ClientProtocolException e)
        {
            e.printStackTrace();
        }
        catch (IOException e1)
        {
            e1.printStackTrace();
        }

        return instream;
    }

    /**
     * Sends a GET and discards the response body. The connection manager is shut down whatever the
     * outcome.
     */
    private static void httpGetRequest(URI uri, String[] headerName, String[] headerValue)
    {
        if (App.getConfig().isDebug)
            TraceHelper.print("uri = " + uri);

        DefaultHttpClient httpclient = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(httpclient.getParams(), TEN_SECONDS_MS);
        HttpGet httprequest = new HttpGet(uri);

        if (null != headerName && null != headerValue)
        {
            for (int i = 0; i < headerName.length; i++)
            {
                httprequest.addHeader(headerName[i], headerValue[i]);
            }
        }

        HttpResponse response;
        try
        {
            response = NetworkHooks.apache_HttpClient_execute(httpclient, httprequest);
            if (App.getConfig().isShowHttpResponseHeaders)
            {
                printHeaders(response, false);
            }

        }
        catch (ClientProtocolException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            httpclient.getConnectionManager().shutdown();
        }
    }

    private static void printHeaders(HttpResponse response, boolean printParams)
    {
        Header[] headers = response.getAllHeaders();

        for (int i = 0; i < headers.length; i++)
        {
            Header header = headers[i];

            HeaderElement[] hes = header.getElements();
            if (printParams == true && hes != null)
            {
                for (int p = 0; p < hes.length; p++)
                {
                    HeaderElement he = hes[p];
                    NameValuePair[] pars = he.getParameters();
                    if (pars != null)
                    {
                        for (int j = 0; j < pars.length; j++)
                        {
                            NameValuePair par = pars[j];
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a GET whose body is ignored, but only if reqString parses as a URI. A parse failure
     * sends nothing and reports nothing.
     */
    public static void executeHttpRequest(String reqString)
    {
        URI reqUri = null;
        try
        {
            reqUri = new URI(reqString);
        }
        catch (URISyntaxException e)
        {
        }
        if (reqUri != null)
        {
            httpGetRequest(reqUri, null, null);
        }
    }
}
