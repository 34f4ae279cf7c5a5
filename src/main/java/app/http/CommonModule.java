/*
 * Gathers many small callback implementations into one class, most of which cast an Object
 * argument to a concrete type and delegate to it, plus static HTTP and networking helpers. Cipher
 * suites are shared through the static CipherSuite.instancesByJavaName map: forJavaName looks
 * names up there and caches them, and define registers new ones. headerOf trims and checks each
 * name and value pair with checkHeaderName and checkHeaderValue before building Headers. fromBytes
 * and toBytes convert between a Status and its ASCII code bytes. take removes timeouts from the
 * linked list that starts at AsyncTimeout.head.
 */
package app.http;

import androidx.appcompat.widget.n4_2;
import androidx.appcompat.widget.x_2;

import app.core.Record1;
import app.core.Record1Encoder;
import app.core.Record2;
import app.core.Record2Encoder;
import app.core.Record3;
import app.core.Record3Encoder;
import app.core.Record4;
import app.core.Record4Encoder;
import app.core.Record5;
import app.core.Record5Encoder;
import app.core.Record6;
import app.core.Record6Encoder;
import app.core.Record7;
import app.core.Record7Encoder;
import app.core.Record8;
import app.core.Record8Encoder;
import app.core.Record9;
import app.core.Record9Encoder;
import app.core.Record10;
import app.core.Record10Encoder;
import app.core.Record11;
import app.core.Record11Encoder;
import app.core.Record12;
import app.core.Record12Encoder;
import app.core.Record13;
import app.core.Record13Encoder;
import app.core.Record14;
import app.core.Record14Encoder;
import app.core.Record15;
import app.core.Record15Encoder;
import app.core.Record16;
import app.core.Record16Encoder;
import app.core.Record17;
import app.core.Record17Encoder;
import app.core.Record18;
import app.core.Record18Encoder;
import app.core.Record19;
import app.core.Record19Encoder;
import app.core.Record20;
import app.core.Record20Encoder;
import app.core.Record21;
import app.core.Record21Encoder;
import app.core.Record22;
import app.core.Record22Encoder;
import app.core.Record23;
import app.core.Record23Encoder;
import app.core.Record24;
import app.core.Record24Encoder;
import app.core.Record25;
import app.core.Record25Encoder;
import app.core.Record26;
import app.core.Record26Encoder;
import app.core.Record27;
import app.core.Record27Encoder;
import app.core.Record28;
import app.core.Record28Encoder;
import app.core.Record29;
import app.core.Record29Encoder;
import app.core.Record30;
import app.core.Record30Encoder;
import app.core.Record31;
import app.core.Record31Encoder;
import app.core.Record32;
import app.core.Record32Encoder;
import app.core.Record33;
import app.core.Record33Encoder;
import app.core.Record34;
import app.core.Record34Encoder;
import app.core.Record35;
import app.core.Record35Encoder;
import app.core.Record36;
import app.core.Record36Encoder;
import app.core.Record37;
import app.core.Record37Encoder;
import app.core.Record38;
import app.core.Record38Encoder;
import app.core.Record39;
import app.core.Record39Encoder;
import app.core.Record40;
import app.core.Record40Encoder;
import app.core.Record41;
import app.core.Record41Encoder;
import app.core.Record42;
import app.core.Record42Encoder;
import app.core.Record43;
import app.core.Record43Encoder;
import app.core.Record44;
import app.core.Record44Encoder;
import app.core.Record45;
import app.core.Record45Encoder;
import app.core.Record46;
import app.core.Record46Encoder;
import app.core.ModelResult;
import app.core.ModelResultEncoder;
import app.core.Record48;
import app.core.Record48Encoder;
import app.core.Record49;
import app.core.Record49Encoder;
import app.core.Record50;
import app.core.Record50Encoder;
import app.core.Record51;
import app.core.Record51Encoder;
import app.core.Record52;
import app.core.Record52Encoder;
import app.core.Record53;
import app.core.Record53Encoder;
import app.core.Record54;
import app.core.Record54Encoder;
import app.core.Record55;
import app.core.Record55Encoder;
import app.core.Record56;
import app.core.Record56Encoder;
import app.core.Record57;
import app.core.Record57Encoder;
import app.core.Record58;
import app.core.Record58Encoder;
import app.core.Record59;
import app.core.Record59Encoder;
import app.core.Record60;
import app.core.Record60Encoder;
import app.core.Record61;
import app.core.Record61Encoder;
import app.core.Record62;
import app.core.Record62Encoder;
import app.core.Record63;
import app.core.Record63Encoder;
import app.core.Record64;
import app.core.Record64Encoder;
import app.core.Record65;
import app.core.Record65Encoder;
import app.core.Record66;
import app.core.Record66Encoder;
import app.core.HomeItemTypeSwitchMap;
import app.core.HomeItemTypeSwitchMapEncoder;
import app.core.Record68;
import app.core.Record68Encoder;
import app.core.Record69;
import app.core.Record69Encoder;
import app.core.Record70;
import app.core.Record70Encoder;
import app.core.Record71;
import app.core.Record71Encoder;
import app.core.Record72;
import app.core.Record72Encoder;
import app.core.Record73;
import app.core.Record73Encoder;
import app.core.Record74;
import app.core.Record74Encoder;
import app.core.Record75;
import app.core.Record75Encoder;
import app.core.Record76;
import app.core.Record76Encoder;
import app.core.Record77;
import app.core.Record77Encoder;
import app.core.Record78;
import app.core.Record78Encoder;
import app.core.Record79;
import app.core.Record79Encoder;
import app.core.Record80;
import app.core.Record80Encoder;
import app.core.Record81;
import app.core.Record81Encoder;
import app.core.Record82;
import app.core.Record82Encoder;
import app.core.Record83;
import app.core.Record83Encoder;
import app.core.Record84;
import app.core.Record84Encoder;
import app.core.Record85;
import app.core.Record85Encoder;
import app.core.Record86;
import app.core.Record86Encoder;
import app.core.Record87;
import app.core.Record87Encoder;
import app.core.Record88;
import app.core.Record88Encoder;
import app.core.Record89;
import app.core.Record89Encoder;
import app.core.Record90;
import app.core.Record90Encoder;
import app.core.Record91;
import app.core.Record91Encoder;
import app.core.TransitionNames;
import app.core.TransitionNamesEncoder;
import app.core.Record93;
import app.core.Record93Encoder;
import app.core.Record94;
import app.core.Record94Encoder;
import app.core.Record95;
import app.core.Record95Encoder;
import app.core.Record96;
import app.core.Record96Encoder;
import app.core.Record97;
import app.core.Record97Encoder;
import app.core.Record98;
import app.core.Record98Encoder;
import app.core.Record99;
import app.core.Record99Encoder;
import app.core.Record100;
import app.core.Record100Encoder;
import app.core.Record101;
import app.core.Record101Encoder;
import app.core.Record102;
import app.core.Record102Encoder;
import app.core.Record103;
import app.core.Record103Encoder;
import app.core.Record104;
import app.core.Record104Encoder;
import app.core.Record105;
import app.core.Record105Encoder;
import app.core.Record106;
import app.core.Record106Encoder;
import app.core.Record107;
import app.core.Record107Encoder;
import app.core.Record108;
import app.core.Record108Encoder;
import app.core.Record109;
import app.core.Record109Encoder;
import app.core.Record110;
import app.core.Record110Encoder;
import app.core.Record111;
import app.core.Record111Encoder;
import app.core.Record112;
import app.core.Record112Encoder;
import app.core.Record113;
import app.core.Record113Encoder;
import app.core.ErrorCode;
import app.core.ErrorCodeEncoder;
import app.core.Record115;
import app.core.Record115Encoder;
import app.core.Record116;
import app.core.Record116Encoder;
import app.core.Record117;
import app.core.Record117Encoder;
import app.core.ErrorInfo;
import app.core.ErrorInfoEncoder;
import app.core.Record119;
import app.core.Record119Encoder;
import app.core.Record120;
import app.core.Record120Encoder;
import app.core.Record121;
import app.core.Record121Encoder;
import app.core.Record122;
import app.core.Record122Encoder;
import app.core.Record123;
import app.core.Record123Encoder;
import app.core.Record124;
import app.core.Record124Encoder;
import app.core.Record125;
import app.core.Record125Encoder;
import app.core.Record126;
import app.core.Record126Encoder;
import app.core.Record127;
import app.core.Record127Encoder;
import app.core.Record128;
import app.core.Record128Encoder;
import app.core.Record129;
import app.core.Record129Encoder;
import app.core.Record130;
import app.core.Record130Encoder;
import app.core.Record131;
import app.core.Record131Encoder;
import app.core.Record132;
import app.core.Record132Encoder;
import app.core.Record133;
import app.core.Record133Encoder;
import app.core.Record134;
import app.core.Record134Encoder;
import app.core.Record135;
import app.core.Record135Encoder;
import app.core.Record136;
import app.core.Record136Encoder;
import app.core.Record137;
import app.core.Record137Encoder;
import app.core.Record138;
import app.core.Record138Encoder;
import app.core.Record139;
import app.core.Record139Encoder;
import app.core.Record140;
import app.core.Record140Encoder;
import app.core.PriceFormat;
import app.core.PriceFormatEncoder;

import cache.CacheKeyUpdater;

import charsets.Charsets;

import collect.Accumulator;

import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.gson.internal.ObjectConstructor;

import components.ComponentFactory;

import encoders.Configurator;
import encoders.EncoderConfig;

import events.PendingCheck;

import filters.Filter;

import flags.FlagRegistry;
import flags.FlagSource;

import functions.Transform;

import httputil.HttpUtil;

import java.io.Serializable;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.load.model.UnitModelLoader;
import loader.LoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;

import network.CipherSuite;
import network.CloseableResource;
import network.Headers;
import network.Response;

import rpc.AsciiMarshaller;
import rpc.SizeSource;
import rpc.Status;
import rpc.WorkQueue;
import rpc.internal.ReadOperation;
import rpc.internal.ReadableBuffer;
import rpc.internal.Resource;
import rpc.internal.RpcUtil;

import text.StringUtils;

import timeout.AsyncTimeout;

public final class CommonModule implements ObjectConstructor, AsciiMarshaller, ReadOperation, Resource,
        PendingCheck, ComponentFactory, CacheKeyUpdater, Configurator, Transform, LoaderFactory, FlagSource,
        SizeSource, Filter {
    /**
     * Static and mutable, with no initial value, so it stays null until some code assigns it; it
     * is separate from the preset instances below.
     */
    public static CommonModule current;
    /**
     * Preset instances created when the class loads. The class has no instance fields, so these
     * differ only in identity and behave the same for every method.
     */
    public static final CommonModule FIRST = new CommonModule();
    public static final CommonModule SECOND = new CommonModule();
    public static final CommonModule THIRD = new CommonModule();
    public static final CommonModule FOURTH = new CommonModule();
    public static final CommonModule FIFTH = new CommonModule();
    public static final CommonModule SIXTH = new CommonModule();
    public static final CommonModule SEVENTH = new CommonModule();

    public CommonModule() {
    }

    /**
     * Returns a CipherSuite for a Java name and reuses an existing instance where it can. Given
     * "TLS_X" when only "SSL_X" is registered, it finds the SSL_ instance, stores it under "TLS_X"
     * too and returns it, so both names map to one object. A name with neither prefix is looked up
     * again under itself, and if that misses a new suite is created.
     */
    public synchronized CipherSuite forJavaName(String cipherSuiteString) {
        CipherSuite cipherSuite;
        // The getClass call makes a null argument fail with NullPointerException before the map is
        // touched.
        cipherSuiteString.getClass();
        LinkedHashMap instances = CipherSuite.instancesByJavaName;
        CipherSuite existing = (CipherSuite) instances.get(cipherSuiteString);
        if (existing == null) {
            // The same suite may be registered under the other protocol prefix.
            String lookupName;
            if (StringUtils.startsWith(cipherSuiteString, "TLS_")) {
                // Both prefixes are exactly four characters long, so substring(4) keeps the rest
                // of the name for the swapped prefix.
                String substring = cipherSuiteString.substring(4);
                substring.getClass();
                lookupName = "SSL_".concat(substring);
            } else if (StringUtils.startsWith(cipherSuiteString, "SSL_")) {
                String substring = cipherSuiteString.substring(4);
                substring.getClass();
                lookupName = "TLS_".concat(substring);
            } else {
                lookupName = cipherSuiteString;
            }
            cipherSuite = (CipherSuite) instances.get(lookupName);
            if (cipherSuite == null) {
                // Neither spelling is known, so a fresh suite is built under the name exactly as
                // the caller gave it.
                cipherSuite = new CipherSuite(cipherSuiteString);
            }
            // Stores the suite under the requested spelling, whether it was reused or new, so the
            // next call with this name is found by the first lookup.
            instances.put(cipherSuiteString, cipherSuite);
        } else {
            cipherSuite = existing;
        }
        return cipherSuite;
    }

    @Override
    public Object closeResource(Object obj) {
        ((CloseableResource) obj).close();
        return null;
    }

    @Override
    public Object createAccumulator(n4_2 container) {
        return new Accumulator();
    }

    // Parses a one- or two-digit ASCII status code; anything else maps to UNKNOWN.
    @Override
    public Object fromBytes(byte[] bytes) {
        // The bytes are ASCII digits, where 48 is '0' and 57 is '9'. tens holds the value of the
        // first of two digits, and digitIndex points at the digit that supplies the units.
        Status status;
        int digitIndex = 1;
        int tens = 0;
        // A lone '0' maps straight to Status.OK without indexing the status list.
        if (bytes.length == 1 && bytes[0] == 48) {
            status = Status.OK;
        } else {
            int length = bytes.length;
            // Any break out of this labeled block drops to the UNKNOWN result below. That covers
            // an empty array, three or more bytes, a non-digit, and a code beyond the list.
            parse: {
                if (length != 1) {
                    if (length != 2) {
                        break parse;
                    }
                    byte first = bytes[0];
                    if (48 > first || first >= 58) {
                        break parse;
                    }
                    // For "14" the first byte 49 gives tens = 10, the units digit 4 then gives
                    // code 14. For "05" tens is 0 and the code is 5.
                    tens = (first - 48) * 10 + 0;
                } else {
                    // A single byte is its own units digit, so the read moves to index 0 and tens
                    // stays 0.
                    digitIndex = 0;
                }
                byte digit = bytes[digitIndex];
                if (48 <= digit && digit < 58) {
                    int code = digit - 48 + tens;
                    List list = Status.STATUS_LIST;
                    // The numeric code is used as an index into STATUS_LIST, so a well-formed code
                    // at or past the list size still becomes UNKNOWN.
                    if (code < list.size()) {
                        return (Status) list.get(code);
                    }
                }
            }
            // The raw bytes are decoded as US-ASCII and appended, so for input "99" beyond the
            // list the description reads "Unknown code 99".
            status = Status.UNKNOWN.withDescription("Unknown code ".concat(new String(bytes, Charsets.US_ASCII)));
        }
        return status;
    }

    @Override
    public Object construct() {
        return new ArrayList();
    }

    @Override
    public Object newScheduler() {
        // Builds a pool with one thread, so all scheduled tasks run one after another. Thread
        // names are formed from the "grpc-timer-%d" pattern through the RpcUtil factory.
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, RpcUtil.threadFactory("grpc-timer-%d"));
        try {
            // Calls setRemoveOnCancelPolicy(true) through reflection, so a cancelled task leaves
            // the work queue at once instead of waiting there until its delay ends. A pool class
            // without the method is tolerated because NoSuchMethodException is ignored.
            newScheduledThreadPool.getClass().getMethod("setRemoveOnCancelPolicy", new Class[]{Boolean.TYPE}).invoke(newScheduledThreadPool, new Object[]{Boolean.TRUE});
        } catch (NoSuchMethodException unused) {
        } catch (RuntimeException e) {
            // Unchecked exceptions from the reflective call pass through unchanged, while checked
            // ones, such as an access or invocation failure, are wrapped in RuntimeException
            // below.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The unconfigurable wrapper exposes only the ScheduledExecutorService methods, so callers
        // cannot cast the result back to the pool and change its settings.
        return Executors.unconfigurableScheduledExecutorService(newScheduledThreadPool);
    }

    @Override
    public Object nanoTime() {
        // The registry list is read into a local that nothing below uses; the returned value comes
        // entirely from the static call chain after it.
        List flagList = FlagRegistry.all;
        ((c8_2) ((d8_2) a8_2.t.get())).getClass();
        // Returns the boxed long produced by c8_2.t.a(), not a reading of System.nanoTime.
        return Long.valueOf(((Long) c8_2.t.a()).longValue());
    }

    @Override
    public ModelLoader openSource(MultiModelLoaderFactory registry) {
        return UnitModelLoader.getInstance();
    }

    @Override
    public int sizeOf(Object obj) {
        // The argument must be a WorkQueue; the size comes straight from it.
        return ((WorkQueue) obj).size();
    }

    // Removes and returns the next expired timeout; returns the head after an idle wait, or null when nothing is due.
    public static AsyncTimeout take() throws InterruptedException {
        AsyncTimeout node;
        // head is a sentinel node, so the first real timeout is head.next. The getClass call fails
        // fast with NullPointerException if head was never set.
        AsyncTimeout head = AsyncTimeout.head;
        head.getClass();
        node = head.next;
        if (node == null) {
            long startNanos = System.nanoTime();
            // The list is empty, so this waits for up to the idle timeout for new work to arrive.
            AsyncTimeout.condition.await(AsyncTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            AsyncTimeout headAfterWait = AsyncTimeout.head;
            headAfterWait.getClass();
            // Returning null when work has arrived, or when the wait ended before
            // idleTimeoutNanos, lets the caller loop and check again. Elapsed time is measured
            // with System.nanoTime, so changes to the wall clock do not affect it.
            if (headAfterWait.next != null || System.nanoTime() - startNanos < AsyncTimeout.idleTimeoutNanos) {
                return null;
            }
            // Returning the sentinel itself tells the caller that the list stayed empty for the
            // whole idle period, as distinct from null, which only asks for another pass.
            return AsyncTimeout.head;
        }
        // With timeoutAt five milliseconds ahead, waitNanos is about 5,000,000. That is a sleep
        // and a null result, and a later call then finds the node due.
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            // Null is returned after the timed wait instead of unlinking, because the head node
            // may have changed while waiting and must be read again.
            AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        AsyncTimeout currentHead = AsyncTimeout.head;
        currentHead.getClass();
        // Unlinks the due node by pointing the sentinel past it. Clearing node.next keeps the
        // removed node from holding a reference into the list.
        currentHead.next = node.next;
        node.next = null;
        return node;
    }

    public boolean test(Object obj) {
        // Always rejects the object, whatever is passed.
        return false;
    }

    @Override
    public void updateDigest(byte[] bytes, Object obj, MessageDigest messageDigest) {
    }

    /**
     * Requires a non-empty name whose every character lies between '!' (33) and 126. Space, tab,
     * control characters, DEL and non-ASCII are all rejected. For "Content Type" the check fails
     * at index 7 with the message "Unexpected char 0x20 at 7 in header name: Content Type".
     */
    public static void checkHeaderName(String str) {
        boolean notEmpty;
        if (str.length() > 0) {
            notEmpty = true;
        } else {
            notEmpty = false;
        }
        if (!notEmpty) {
            throw new IllegalArgumentException("name is empty".toString());
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (!('!' <= charAt && charAt < 127)) {
                throw new IllegalArgumentException(HttpUtil.format("Unexpected char %#04x at %d in header name: %s", Integer.valueOf(charAt), Integer.valueOf(i), str).toString());
            }
        }
    }

    // Whether a response may be stored, judged by its status code and cache-control directives.
    public static boolean isCacheable(x_2 request, Response response) {
        // Both getClass calls make a null request or response fail with NullPointerException
        // before the status switch.
        response.getClass();
        request.getClass();
        // These codes may be cached with no extra conditions, and only the no-store check below
        // can still refuse them. Codes not listed, such as 206 or 500, are never cacheable.
        switch (response.code) {
            case 200:
            case 203:
            case 204:
            case 300:
            case 301:
            case 308:
            case 404:
            case 405:
            case 410:
            case 414:
            case 501:
                break;
            case 302:
            case 307:
                // 302 and 307 need explicit freshness, which means an Expires value or a max-age,
                // public or private directive. A 302 carrying "Cache-Control: max-age=60" passes,
                // while a bare 302 returns false.
                if (Response.header(response, "Expires") == null && response.cacheControl().maxAgeSeconds == -1
                        && !response.cacheControl().isPublic && !response.cacheControl().isPrivate) {
                    return false;
                }
                break;
            default:
                return false;
        }
        // A no-store flag on the response's cache control, or on the value that request.e()
        // returns, vetoes caching even for the status codes accepted above.
        return !response.cacheControl().noStore && !request.e().noStore;
    }

    /**
     * Unlike forJavaName this never reuses an instance: it always creates a new suite and puts it
     * in the shared map, replacing any entry already held under that name.
     */
    public static final CipherSuite define(CommonModule module, String javaName) {
        CipherSuite cipherSuite = new CipherSuite(javaName);
        CipherSuite.instancesByJavaName.put(javaName, cipherSuite);
        return cipherSuite;
    }

    /**
     * Takes names and values alternating, such as ("Accept", "text/html"), and returns Headers
     * built from trimmed copies. An odd count, or any null element, throws
     * IllegalArgumentException.
     */
    public static Headers headerOf(String... strArr) {
        int length = strArr.length;
        boolean even = true;
        if (length % 2 != 0) {
            even = false;
        }
        if (even) {
            // Trimming writes into this clone, so the caller's varargs array is left as it was.
            String[] namesAndValues = (String[]) strArr.clone();
            int count = namesAndValues.length;
            for (int i = 0; i < count; i++) {
                String str = namesAndValues[i];
                if (str != null) {
                    // Whitespace around a name or value is removed here, before validation, so "
                    // Accept " is accepted as "Accept" rather than rejected.
                    namesAndValues[i] = StringUtils.trim(str).toString();
                } else {
                    throw new IllegalArgumentException("Headers cannot be null".toString());
                }
            }
            // The pair loop below visits even indices from 0 and stops once i equals this value.
            // For an empty input the loop only runs if the value is non-negative.
            int last = p4_2.f(0, namesAndValues.length - 1, 2);
            if (last >= 0) {
                int i = 0;
                while (true) {
                    String name = namesAndValues[i];
                    String value = namesAndValues[i + 1];
                    // Names are checked with checkHeaderName and values with checkHeaderValue, and
                    // the name is passed along so a bad value's message can say which header it
                    // belongs to.
                    checkHeaderName(name);
                    checkHeaderValue(value, name);
                    if (i != last) {
                        i += 2;
                    } else {
                        break;
                    }
                }
            }
            return new Headers(namesAndValues);
        }
        throw new IllegalArgumentException("Expected alternating header names and values".toString());
    }

    @Override
    public boolean hasPending(Object obj) {
        // The argument must be a WorkQueue; its pending state is reported unchanged.
        return ((WorkQueue) obj).hasPending();
    }

    @Override
    public void shutdown(Object obj) {
        ((ScheduledExecutorService) obj).shutdown();
    }

    @Override
    public int skipBytes(ReadableBuffer buffer, int length, Object obj, int offset) {
        // Advances the buffer by length bytes. The object and offset arguments are ignored, and 0
        // is always returned.
        buffer.skipBytes(length);
        return 0;
    }

    @Override
    public byte[] toBytes(Serializable serializable) {
        // Returns the ASCII bytes held by the status's code, which is the inverse direction of
        // fromBytes.
        return ((Status) (Object) serializable).code.asciiValue;
    }

    /**
     * Accepts any argument and ignores it, building the same stateless object as the no-argument
     * constructor.
     */
    public CommonModule(Object obj) {
    }

    @Override
    public void configure(EncoderConfig config) {
        config.registerEncoder(Record1.class, Record1Encoder.instance);
        config.registerEncoder(Record2.class, Record2Encoder.instance);
        config.registerEncoder(Record3.class, Record3Encoder.instance);
        config.registerEncoder(Record4.class, Record4Encoder.instance);
        config.registerEncoder(Record5.class, Record5Encoder.instance);
        config.registerEncoder(Record6.class, Record6Encoder.instance);
        config.registerEncoder(Record7.class, Record7Encoder.instance);
        config.registerEncoder(Record8.class, Record8Encoder.instance);
        config.registerEncoder(Record9.class, Record9Encoder.instance);
        config.registerEncoder(Record10.class, Record10Encoder.instance);
        config.registerEncoder(Record11.class, Record11Encoder.instance);
        config.registerEncoder(Record12.class, Record12Encoder.instance);
        config.registerEncoder(Record13.class, Record13Encoder.instance);
        config.registerEncoder(Record14.class, Record14Encoder.instance);
        config.registerEncoder(Record15.class, Record15Encoder.instance);
        config.registerEncoder(Record16.class, Record16Encoder.instance);
        config.registerEncoder(Record17.class, Record17Encoder.instance);
        config.registerEncoder(Record18.class, Record18Encoder.instance);
        config.registerEncoder(Record19.class, Record19Encoder.instance);
        config.registerEncoder(Record20.class, Record20Encoder.instance);
        config.registerEncoder(Record21.class, Record21Encoder.instance);
        config.registerEncoder(Record22.class, Record22Encoder.instance);
        config.registerEncoder(Record23.class, Record23Encoder.instance);
        config.registerEncoder(Record24.class, Record24Encoder.instance);
        config.registerEncoder(Record25.class, Record25Encoder.instance);
        config.registerEncoder(Record26.class, Record26Encoder.instance);
        config.registerEncoder(Record27.class, Record27Encoder.instance);
        config.registerEncoder(Record28.class, Record28Encoder.instance);
        config.registerEncoder(Record29.class, Record29Encoder.instance);
        config.registerEncoder(Record30.class, Record30Encoder.instance);
        config.registerEncoder(Record31.class, Record31Encoder.instance);
        config.registerEncoder(Record32.class, Record32Encoder.instance);
        config.registerEncoder(Record33.class, Record33Encoder.instance);
        config.registerEncoder(Record34.class, Record34Encoder.instance);
        config.registerEncoder(Record35.class, Record35Encoder.instance);
        config.registerEncoder(Record36.class, Record36Encoder.instance);
        config.registerEncoder(Record37.class, Record37Encoder.instance);
        config.registerEncoder(Record38.class, Record38Encoder.instance);
        config.registerEncoder(Record39.class, Record39Encoder.instance);
        config.registerEncoder(Record40.class, Record40Encoder.instance);
        config.registerEncoder(Record41.class, Record41Encoder.instance);
        config.registerEncoder(Record42.class, Record42Encoder.instance);
        config.registerEncoder(Record43.class, Record43Encoder.instance);
        config.registerEncoder(Record44.class, Record44Encoder.instance);
        config.registerEncoder(Record45.class, Record45Encoder.instance);
        config.registerEncoder(Record46.class, Record46Encoder.instance);
        config.registerEncoder(ModelResult.class, ModelResultEncoder.instance);
        config.registerEncoder(Record48.class, Record48Encoder.instance);
        config.registerEncoder(Record49.class, Record49Encoder.instance);
        config.registerEncoder(Record50.class, Record50Encoder.instance);
        config.registerEncoder(Record51.class, Record51Encoder.instance);
        config.registerEncoder(Record52.class, Record52Encoder.instance);
        config.registerEncoder(Record53.class, Record53Encoder.instance);
        config.registerEncoder(Record54.class, Record54Encoder.instance);
        config.registerEncoder(Record55.class, Record55Encoder.instance);
        config.registerEncoder(Record56.class, Record56Encoder.instance);
        config.registerEncoder(Record57.class, Record57Encoder.instance);
        config.registerEncoder(Record58.class, Record58Encoder.instance);
        config.registerEncoder(Record59.class, Record59Encoder.instance);
        config.registerEncoder(Record60.class, Record60Encoder.instance);
        config.registerEncoder(Record61.class, Record61Encoder.instance);
        config.registerEncoder(Record62.class, Record62Encoder.instance);
        config.registerEncoder(Record63.class, Record63Encoder.instance);
        config.registerEncoder(Record64.class, Record64Encoder.instance);
        config.registerEncoder(Record65.class, Record65Encoder.instance);
        config.registerEncoder(Record66.class, Record66Encoder.instance);
        config.registerEncoder(HomeItemTypeSwitchMap.class, HomeItemTypeSwitchMapEncoder.instance);
        config.registerEncoder(Record68.class, Record68Encoder.instance);
        config.registerEncoder(Record69.class, Record69Encoder.instance);
        config.registerEncoder(Record70.class, Record70Encoder.instance);
        config.registerEncoder(Record71.class, Record71Encoder.instance);
        config.registerEncoder(Record72.class, Record72Encoder.instance);
        config.registerEncoder(Record73.class, Record73Encoder.instance);
        config.registerEncoder(Record74.class, Record74Encoder.instance);
        config.registerEncoder(Record75.class, Record75Encoder.instance);
        config.registerEncoder(Record76.class, Record76Encoder.instance);
        config.registerEncoder(Record77.class, Record77Encoder.instance);
        config.registerEncoder(Record78.class, Record78Encoder.instance);
        config.registerEncoder(Record79.class, Record79Encoder.instance);
        config.registerEncoder(Record80.class, Record80Encoder.instance);
        config.registerEncoder(Record81.class, Record81Encoder.instance);
        config.registerEncoder(Record82.class, Record82Encoder.instance);
        config.registerEncoder(Record83.class, Record83Encoder.instance);
        config.registerEncoder(Record84.class, Record84Encoder.instance);
        config.registerEncoder(Record85.class, Record85Encoder.instance);
        config.registerEncoder(Record86.class, Record86Encoder.instance);
        config.registerEncoder(Record87.class, Record87Encoder.instance);
        config.registerEncoder(Record88.class, Record88Encoder.instance);
        config.registerEncoder(Record89.class, Record89Encoder.instance);
        config.registerEncoder(Record90.class, Record90Encoder.instance);
        config.registerEncoder(Record91.class, Record91Encoder.instance);
        config.registerEncoder(TransitionNames.class, TransitionNamesEncoder.instance);
        config.registerEncoder(Record93.class, Record93Encoder.instance);
        config.registerEncoder(Record94.class, Record94Encoder.instance);
        config.registerEncoder(Record95.class, Record95Encoder.instance);
        config.registerEncoder(Record96.class, Record96Encoder.instance);
        config.registerEncoder(Record97.class, Record97Encoder.instance);
        config.registerEncoder(Record98.class, Record98Encoder.instance);
        config.registerEncoder(Record99.class, Record99Encoder.instance);
        config.registerEncoder(Record100.class, Record100Encoder.instance);
        config.registerEncoder(Record101.class, Record101Encoder.instance);
        config.registerEncoder(Record102.class, Record102Encoder.instance);
        config.registerEncoder(Record103.class, Record103Encoder.instance);
        config.registerEncoder(Record104.class, Record104Encoder.instance);
        config.registerEncoder(Record105.class, Record105Encoder.instance);
        config.registerEncoder(Record106.class, Record106Encoder.instance);
        config.registerEncoder(Record107.class, Record107Encoder.instance);
        config.registerEncoder(Record108.class, Record108Encoder.instance);
        config.registerEncoder(Record109.class, Record109Encoder.instance);
        config.registerEncoder(Record110.class, Record110Encoder.instance);
        config.registerEncoder(Record111.class, Record111Encoder.instance);
        config.registerEncoder(Record112.class, Record112Encoder.instance);
        config.registerEncoder(Record113.class, Record113Encoder.instance);
        config.registerEncoder(ErrorCode.class, ErrorCodeEncoder.instance);
        config.registerEncoder(Record115.class, Record115Encoder.instance);
        config.registerEncoder(Record116.class, Record116Encoder.instance);
        config.registerEncoder(Record117.class, Record117Encoder.instance);
        config.registerEncoder(ErrorInfo.class, ErrorInfoEncoder.instance);
        config.registerEncoder(Record119.class, Record119Encoder.instance);
        config.registerEncoder(Record120.class, Record120Encoder.instance);
        config.registerEncoder(Record121.class, Record121Encoder.instance);
        config.registerEncoder(Record122.class, Record122Encoder.instance);
        config.registerEncoder(Record123.class, Record123Encoder.instance);
        config.registerEncoder(Record124.class, Record124Encoder.instance);
        config.registerEncoder(Record125.class, Record125Encoder.instance);
        config.registerEncoder(Record126.class, Record126Encoder.instance);
        config.registerEncoder(Record127.class, Record127Encoder.instance);
        config.registerEncoder(Record128.class, Record128Encoder.instance);
        config.registerEncoder(Record129.class, Record129Encoder.instance);
        config.registerEncoder(Record130.class, Record130Encoder.instance);
        config.registerEncoder(Record131.class, Record131Encoder.instance);
        config.registerEncoder(Record132.class, Record132Encoder.instance);
        config.registerEncoder(Record133.class, Record133Encoder.instance);
        config.registerEncoder(Record134.class, Record134Encoder.instance);
        config.registerEncoder(Record135.class, Record135Encoder.instance);
        config.registerEncoder(Record136.class, Record136Encoder.instance);
        config.registerEncoder(Record137.class, Record137Encoder.instance);
        config.registerEncoder(Record138.class, Record138Encoder.instance);
        config.registerEncoder(Record139.class, Record139Encoder.instance);
        config.registerEncoder(Record140.class, Record140Encoder.instance);
        config.registerEncoder(PriceFormat.class, PriceFormatEncoder.instance);
    }

    public static void checkHeaderValue(String value, String name) {
        boolean printable;
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char charAt = value.charAt(i);
            boolean allowed = true;
            if (charAt != 9) {
                if (' ' <= charAt && charAt < 127) {
                    printable = true;
                } else {
                    printable = false;
                }
                if (!printable) {
                    allowed = false;
                }
            }
            if (!allowed) {
                // The value is appended to the message only when HttpUtil.isSensitiveHeader
                // reports false for the name, so values of headers it flags never appear in
                // exception text.
                throw new IllegalArgumentException((HttpUtil.format("Unexpected char %#04x at %d in %s value", Integer.valueOf(charAt), Integer.valueOf(i), name) + (HttpUtil.isSensitiveHeader(name) ? "" : ": ".concat(value))).toString());
            }
        }
    }
}
