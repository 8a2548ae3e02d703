// Replacement for sardine-android (served only by JitPack, not here): WebDAV over HTTP, handed
// on to OkHttp. Credentials go as Basic auth on the requests that follow them.
package com.thegrizzlylabs.sardineandroid.impl;

import com.thegrizzlylabs.sardineandroid.DavResource;
import com.thegrizzlylabs.sardineandroid.Sardine;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class OkHttpSardine implements Sardine {
  private static final String DAV = "DAV:";
  private static final String PROPFIND_BODY = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
      + "<d:propfind xmlns:d=\"DAV:\"><d:prop><d:resourcetype/><d:creationdate/>"
      + "<d:getlastmodified/></d:prop></d:propfind>";

  private final OkHttpClient client = new OkHttpClient();
  private String authorization;

  @Override
  public void setCredentials(String username, String password) {
    authorization = Credentials.basic(username, password);
  }

  @Override
  public void put(String url, File localFile, String contentType) throws IOException {
    MediaType type = contentType == null ? null : MediaType.parse(contentType);
    execute(request(url).put(RequestBody.create(localFile, type))).close();
  }

  @Override
  public InputStream get(String url) throws IOException {
    return execute(request(url).get()).body().byteStream();
  }

  @Override
  public boolean exists(String url) throws IOException {
    try (Response response = client.newCall(propfind(url, 0)).execute()) {
      if (response.code() == 404) {
        return false;
      }
      check(response);
      return true;
    }
  }

  @Override
  public void createDirectory(String url) throws IOException {
    execute(request(url).method("MKCOL", null)).close();
  }

  @Override
  public void delete(String url) throws IOException {
    execute(request(url).delete()).close();
  }

  @Override
  public List<DavResource> list(String url, int depth) throws IOException {
    try (Response response = check(client.newCall(propfind(url, depth)).execute())) {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      NodeList answers = factory.newDocumentBuilder().parse(response.body().byteStream())
          .getElementsByTagNameNS(DAV, "response");
      List<DavResource> resources = new ArrayList<>();
      for (int i = 0; i < answers.getLength(); i++) {
        Element answer = (Element) answers.item(i);
        resources.add(new DavResource(URI.create(text(answer, "href")),
            answer.getElementsByTagNameNS(DAV, "collection").getLength() > 0,
            date(text(answer, "creationdate"), DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            date(text(answer, "getlastmodified"), DateTimeFormatter.RFC_1123_DATE_TIME)));
      }
      return resources;
    } catch (SAXException | ParserConfigurationException e) {
      throw new IOException("Unreadable PROPFIND answer from " + url + ": " + e.getMessage(), e);
    }
  }

  private Request.Builder request(String url) {
    Request.Builder builder = new Request.Builder().url(url);
    if (authorization != null) {
      builder.header("Authorization", authorization);
    }
    return builder;
  }

  private Request propfind(String url, int depth) {
    return request(url).header("Depth", String.valueOf(depth))
        .method("PROPFIND", RequestBody.create(PROPFIND_BODY, MediaType.parse("text/xml; charset=utf-8")))
        .build();
  }

  private Response execute(Request.Builder builder) throws IOException {
    return check(client.newCall(builder.build()).execute());
  }

  private static Response check(Response response) throws IOException {
    if (!response.isSuccessful()) {
      response.close();
      throw new IOException("HTTP " + response.code() + " " + response.message() + " for "
          + response.request().method() + " " + response.request().url());
    }
    return response;
  }

  private static String text(Element parent, String name) {
    NodeList found = parent.getElementsByTagNameNS(DAV, name);
    return found.getLength() == 0 ? null : found.item(0).getTextContent().trim();
  }

  private static Date date(String value, DateTimeFormatter format) {
    try {
      return value == null ? null : Date.from(Instant.from(ZonedDateTime.parse(value, format)));
    } catch (RuntimeException unreadable) {
      return null;
    }
  }
}
