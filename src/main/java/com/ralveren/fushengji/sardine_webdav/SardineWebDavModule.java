/*
 * Exposes a WebDAV client and local file-chunking helpers to React Native JavaScript under the
 * name "SardineWebDav". A single Sardine client, created in initialize, is shared by every call,
 * so initialize must run before any method, and credentials set through setCredentials apply to
 * the remote calls made after it. Apart from setCredentials, each method runs on a three-thread
 * pool and mostly settles its promise on the JS queue thread. Promises resolve with true, a
 * boolean or an array of maps, or reject with "IO_ERROR" for an IOException and "ERROR" for
 * anything else. splitFile and mergeChunkFiles cut a local file into numbered pieces and join them
 * again without touching the WebDAV client.
 */
package com.ralveren.fushengji.sardine_webdav;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.thegrizzlylabs.sardineandroid.DavResource;
import com.thegrizzlylabs.sardineandroid.Sardine;
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SardineWebDavModule extends ReactContextBaseJavaModule {
    /**
     * Null until initialize runs; every remote method goes through this one instance.
     */
    private Sardine sardine;
    /**
     * At most three tasks run at once and the rest wait in the pool's queue, so calls made
     * together can finish in any order.
     */
    private final ExecutorService executorService = Executors.newFixedThreadPool(3);

    SardineWebDavModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public void initialize() {
        super.initialize();
        // Created here rather than in the constructor, so every other method depends on initialize
        // having run first.
        sardine = new OkHttpSardine();
    }

    @Override
    public String getName() {
        return "SardineWebDav";
    }

    @ReactMethod
    public void setCredentials(String username, String password, Promise promise) {
        try {
            sardine.setCredentials(username, password);
            promise.resolve(true);
        } catch (Exception e) {
            promise.reject("ERROR", "Failed to set credentials: " + e.getMessage());
        }
    }

    @ReactMethod
    public void putFile(String remotePath, String localPath, String contentType, Promise promise) {
        executorService.execute(() -> {
            try {
                File file = new File(localPath);
                // A missing local file rejects straight from the worker thread rather than through
                // runOnJSQueueThread, and no upload is attempted.
                if (!file.exists()) {
                    promise.reject("FILE_NOT_FOUND", "Local file does not exist: " + localPath);
                    return;
                }
                sardine.put(remotePath, file, contentType);
                // Posting to the JS queue thread makes the promise settle there instead of on the
                // pool thread.
                getReactApplicationContext().runOnJSQueueThread(() -> promise.resolve(true));
            } catch (IOException e) {
                getReactApplicationContext().runOnJSQueueThread(() -> promise.reject("IO_ERROR", "Failed to upload file: " + e.getMessage()));
            } catch (Exception e) {
                getReactApplicationContext().runOnJSQueueThread(() -> promise.reject("ERROR", "Unexpected error: " + e.getMessage()));
            }
        });
    }

    @ReactMethod
    public void getFile(String remotePath, String localPath, Promise promise) {
        executorService.execute(() -> {
            InputStream inputStream = null;
            FileOutputStream outputStream = null;

            try {
                File file = new File(localPath);

                // Create parent directories if they don't exist
                File parentDir = file.getParentFile();
                // The result of mkdirs is not checked; if the directories cannot be made, opening
                // the output stream throws and the call rejects with IO_ERROR.
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs();
                }

                // The remote stream is opened before the local file, so a failed request leaves
                // any existing file at localPath untouched (the parent directories may already
                // have been made).
                inputStream = sardine.get(remotePath);
                // Replaces any existing file; if the copy fails partway, the partial file stays on
                // disk.
                outputStream = new FileOutputStream(file);

                byte[] buffer = new byte[8192];
                int bytesRead;
                // Copies in 8 KB blocks until read returns -1 at the end of the stream.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();
                getReactApplicationContext().runOnJSQueueThread(() -> promise.resolve(true));
            } catch (IOException e) {
                getReactApplicationContext().runOnJSQueueThread(() -> promise.reject("IO_ERROR", "Failed to download file: " + e.getMessage()));
            } catch (Exception e) {
                getReactApplicationContext().runOnJSQueueThread(() -> promise.reject("ERROR", "Unexpected error: " + e.getMessage()));
            } finally {
                // Closing happens after the promise has been posted, so a close failure is only
                // printed and never reaches JavaScript.
                try {
                    if (inputStream != null) inputStream.close();
                    if (outputStream != null) outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @ReactMethod
    public void mergeChunkFiles(ReadableArray chunkPaths, String outputPath, Promise promise) {
        executorService.execute(() -> {
            FileInputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                File outputFile = new File(outputPath);
                File parentDir = outputFile.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs();
                }

                outputStream = new FileOutputStream(outputFile);

                for (int i = 0; i < chunkPaths.size(); i++) {
                    String chunkPath = chunkPaths.getString(i);
                    File chunkFile = new File(chunkPath);

                    // A missing chunk stops the merge with IO_ERROR, and the output keeps whatever
                    // earlier chunks were already copied.
                    if (!chunkFile.exists()) {
                        throw new IOException("Chunk file does not exist: " + chunkPath);
                    }

                    inputStream = new FileInputStream(chunkFile);

                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }

                    // The stream is closed and nulled before the next chunk opens, so finally only
                    // has to close the one left open when an exception cuts the loop short.
                    inputStream.close();
                    inputStream = null;
                }

                outputStream.flush();
                getReactApplicationContext().runOnJSQueueThread(() -> promise.resolve(true));
            } catch (IOException e) {
                getReactApplicationContext().runOnJSQueueThread(() -> promise.reject("IO_ERROR", "Failed to merge chunk files: " + e.getMessage()));
            } catch (Exception e) {
                getReactApplicationContext().runOnJSQueueThread(() -> promise.reject("ERROR", "Unexpected error during file merge: " + e.getMessage()));
            } finally {
                try {
                    if (inputStream != null) inputStream.close();
                    if (outputStream != null) outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @ReactMethod
    public void splitFile(String sourcePath, String targetPath, double chunkSize, Promise promise) {
        executorService.execute(() -> {
            FileInputStream inputStream = null;
            FileOutputStream outputStream = null;

            try {
                File sourceFile = new File(sourcePath);
                if (!sourceFile.exists()) {
                    throw new IOException("Source file does not exist: " + sourcePath);
                }

                long fileSize = sourceFile.length();
                inputStream = new FileInputStream(sourceFile);

                // Example: fileSize 20000 and chunkSize 8192 give (20000 + 8191) / 8192 = 3
                // chunks. An empty file gives 0 chunks and resolves an empty array. A chunkSize
                // below 1 truncates to 0, so the division throws ArithmeticException and the call
                // rejects with "ERROR".
                long numChunks = (fileSize + (long) chunkSize - 1) / (long) chunkSize; // Ceiling division
                byte[] buffer = new byte[8192]; // 8KB buffer for reading

                WritableArray chunkInfos = Arguments.createArray();

                for (int i = 0; i < numChunks; i++) {
                    // Create chunk file
                    String chunkPath = targetPath + i;
                    // The index is appended with no separator, so targetPath "/tmp/part_" yields
                    // "/tmp/part_0", "/tmp/part_1", and so on.
                    File chunkFile = new File(chunkPath);

                    // Create parent directories if they don't exist
                    File parentDir = chunkFile.getParentFile();
                    if (parentDir != null && !parentDir.exists()) {
                        parentDir.mkdirs();
                    }

                    outputStream = new FileOutputStream(chunkFile);

                    long bytesWrittenToChunk = 0;
                    // Every chunk is full size except the last, which takes the remainder:
                    // continuing the example, i = 2 gives min(8192, 20000 - 16384) = 3616. The
                    // long cast keeps i * chunkSize from overflowing int.
                    long currentChunkSize = Math.min((long) chunkSize, fileSize - i * (long) chunkSize);

                    while (bytesWrittenToChunk < currentChunkSize) {
                        // Reads are capped at the bytes still owed to this chunk, so the next
                        // chunk starts at the exact offset. Because read may return fewer bytes
                        // than asked, the loop runs until the full count is written.
                        int bytesToRead = (int) Math.min(buffer.length, currentChunkSize - bytesWrittenToChunk);
                        int bytesRead = inputStream.read(buffer, 0, bytesToRead);

                        // This happens if the file is shorter than the length read earlier; the
                        // call rejects with IO_ERROR and chunks already written stay on disk.
                        if (bytesRead == -1) {
                            throw new IOException("Unexpected end of file while reading chunk " + i);
                        }

                        outputStream.write(buffer, 0, bytesRead);
                        bytesWrittenToChunk += bytesRead;
                    }

                    outputStream.flush();
                    // Each chunk stream is closed and nulled here so that finally only closes a
                    // stream left open by a failure.
                    outputStream.close();
                    outputStream = null;

                    // Return chunk info
                    WritableMap chunkInfo = Arguments.createMap();
                    chunkInfo.putString("filePath", chunkPath);
                    // Sent as a double because JavaScript numbers are doubles; the example yields
                    // 8192, 8192 and 3616.
                    chunkInfo.putDouble("fileSize", bytesWrittenToChunk);

                    chunkInfos.pushMap(chunkInfo);
                }

                // The array is resolved only after every chunk is written, so JavaScript never
                // receives a partial list.
                getReactApplicationContext().runOnJSQueueThread(() -> promise.resolve(chunkInfos));
            } catch (IOException e) {
                getReactApplicationContext().runOnJSQueueThread(() -> promise.reject("IO_ERROR", "Failed to split file: " + e.getMessage()));
            } catch (Exception e) {
                getReactApplicationContext().runOnJSQueueThread(() -> promise.reject("ERROR", "Unexpected error during file split: " + e.getMessage()));
            } finally {
                try {
                    if (inputStream != null) inputStream.close();
                    if (outputStream != null) outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @ReactMethod
    public void exists(String remotePath, Promise promise) {
        executorService.execute(() -> {
            try {
                // Resolves with the client's true or false answer for remotePath.
                boolean exists = sardine.exists(remotePath);
                getReactApplicationContext().runOnJSQueueThread(() -> promise.resolve(exists));
            } catch (IOException e) {
                getReactApplicationContext().runOnJSQueueThread(() -> promise.reject("IO_ERROR", "Failed to check existence: " + e.getMessage()));
            } catch (Exception e) {
                getReactApplicationContext().runOnJSQueueThread(() -> promise.reject("ERROR", "Unexpected error: " + e.getMessage()));
            }
        });
    }

    @ReactMethod
    public void createDirectory(String remotePath, Promise promise) {
        executorService.execute(() -> {
            try {
                sardine.createDirectory(remotePath);
                getReactApplicationContext().runOnJSQueueThread(() -> promise.resolve(true));
            } catch (IOException e) {
                getReactApplicationContext().runOnJSQueueThread(() -> promise.reject("IO_ERROR", "Failed to create directory: " + e.getMessage()));
            } catch (Exception e) {
                getReactApplicationContext().runOnJSQueueThread(() -> promise.reject("ERROR", "Unexpected error: " + e.getMessage()));
            }
        });
    }

    @ReactMethod
    public void createDirectoryIfNotExists(String remotePath, Promise promise) {
        executorService.execute(() -> {
            try {
                // An existing path resolves true without a create request, so calling this again
                // on the same path is harmless.
                if (!sardine.exists(remotePath)) {
                    sardine.createDirectory(remotePath);
                }
                getReactApplicationContext().runOnJSQueueThread(() -> promise.resolve(true));
            } catch (IOException e) {
                getReactApplicationContext().runOnJSQueueThread(() -> promise.reject("IO_ERROR", "Failed to ensure directory exists: " + e.getMessage()));
            } catch (Exception e) {
                getReactApplicationContext().runOnJSQueueThread(() -> promise.reject("ERROR", "Unexpected error: " + e.getMessage()));
            }
        });
    }

    @ReactMethod
    public void delete(String remotePath, Promise promise) {
        executorService.execute(() -> {
            try {
                sardine.delete(remotePath);
                getReactApplicationContext().runOnJSQueueThread(() -> promise.resolve(true));
            } catch (IOException e) {
                getReactApplicationContext().runOnJSQueueThread(() -> promise.reject("IO_ERROR", "Failed to delete resource: " + e.getMessage()));
            } catch (Exception e) {
                getReactApplicationContext().runOnJSQueueThread(() -> promise.reject("ERROR", "Unexpected error: " + e.getMessage()));
            }
        });
    }

    @ReactMethod
    public void list(String remotePath, int depth, Promise promise) {
        executorService.execute(() -> {
            try {
                List<DavResource> resources = sardine.list(remotePath, depth);
                WritableArray result = Arguments.createArray();

                String basePath;
                try {
                    // Only the URL's path is kept, still percent-encoded; if remotePath cannot be
                    // parsed the base becomes "/", which turns off prefix stripping below.
                    basePath = URI.create(remotePath).getRawPath();
                } catch (Exception ignore) {
                    basePath = "/";
                }
                basePath = normalisePath(safeDecode(basePath));

                for (DavResource resource : resources) {
                    String resourcePath;
                    try {
                        URI href = resource.getHref();
                        resourcePath = href != null ? href.getRawPath() : "";
                    } catch (Throwable ignore) {
                        // An unreadable href becomes "", which normalises to "/".
                        resourcePath = "";
                    }
                    resourcePath = normalisePath(safeDecode(resourcePath));

                    // Strips the base prefix with the example base: "/dav/My Docs/a.txt" becomes
                    // "/a.txt", and the listed folder itself, "/dav/My Docs", becomes "" and then
                    // "/". With a base of "/", paths are already absolute and are left as they
                    // are.
                    if (!"/".equals(basePath) && resourcePath.startsWith(basePath)) {
                        resourcePath = resourcePath.substring(basePath.length());
                        if (resourcePath.isEmpty()) {
                            resourcePath = "/";
                        }
                        resourcePath = normalisePath(resourcePath);
                    }

                    WritableMap resourceInfo = Arguments.createMap();
                    resourceInfo.putString("filePath", resourcePath);
                    resourceInfo.putBoolean("isDirectory", resource.isDirectory());

                    Date created = resource.getCreation();
                    // A missing date is sent as an explicit null, so both keys are always present
                    // in every map.
                    if (created != null) {
                        resourceInfo.putDouble("created", created.getTime());
                    } else {
                        resourceInfo.putNull("created");
                    }

                    Date modified = resource.getModified();
                    if (modified != null) {
                        resourceInfo.putDouble("modified", modified.getTime());
                    } else {
                        resourceInfo.putNull("modified");
                    }

                    result.pushMap(resourceInfo);
                }
                getReactApplicationContext().runOnJSQueueThread(() -> promise.resolve(result));
            } catch (IOException e) {
                getReactApplicationContext().runOnJSQueueThread(() -> promise.reject("IO_ERROR", "Failed to list resources: " + e.getMessage()));
            } catch (Exception e) {
                getReactApplicationContext().runOnJSQueueThread(() -> promise.reject("ERROR", "Unexpected error: " + e.getMessage()));
            }
        });
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // shutdown lets running and queued tasks finish but refuses new ones.
        executorService.shutdown();
    }

    /**
     * Produces a leading slash and drops one trailing slash except on the root: null or "" gives
     * "/", "a/b/" gives "/a/b", and "/" stays "/".
     */
    private String normalisePath(String path) {
        if (path == null || path.isEmpty()) {
            return "/";
        }
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    /**
     * Decodes percent-escapes as UTF-8; a plus sign stays a plus sign. Null gives "", and a
     * malformed escape leaves the string unchanged.
     */
    private String safeDecode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // Plus signs are escaped first because URLDecoder would otherwise turn them into
            // spaces; "a+b%20c" decodes to "a+b c".
            return URLDecoder.decode(value.replace("+", "%2B"), "UTF-8");
        } catch (Exception ignore) {
            return value;
        }
    }
}
