/*
 * Collects many unrelated helpers behind one class: static utilities plus small implementations of
 * many callback, factory and Tink serialization interfaces. The Parcel writers emit tagged fields:
 * an int header with the field id in the low 16 bits and a size in the high 16 bits. Larger values
 * use a placeholder from writeLengthPlaceholder that finishLengthPrefix later back-patches, so the
 * two calls must always be paired around the payload. The media helpers sniff container headers
 * and validate audio frame headers against stream info. The only mutable shared state is the
 * instant-app cache, which the class lock guards.
 */
package support;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import bytes.KeyBytes;

import channel.Action;
import channel.Attachment;
import channel.Listener;
import channel.Result;

import click.mobindo.shomareyar.R;

import com.google.android.gms.internal.ads.ag;
import com.google.android.gms.internal.ads.aq0;
import com.google.android.gms.internal.ads.bf0;
import com.google.android.gms.internal.ads.bg;
import com.google.android.gms.internal.ads.bx;
import com.google.android.gms.internal.ads.c02;
import com.google.android.gms.internal.ads.cu1;
import com.google.android.gms.internal.ads.dg;
import com.google.android.gms.internal.ads.dx1;
import com.google.android.gms.internal.ads.es1;
import com.google.android.gms.internal.ads.ex1;
import com.google.android.gms.internal.ads.fh0;
import com.google.android.gms.internal.ads.fj;
import com.google.android.gms.internal.ads.fs1;
import com.google.android.gms.internal.ads.g70;
import com.google.android.gms.internal.ads.gs1;
import com.google.android.gms.internal.ads.hv1;
import com.google.android.gms.internal.ads.hw1;
import com.google.android.gms.internal.ads.iy1;
import com.google.android.gms.internal.ads.jw1;
import com.google.android.gms.internal.ads.li0;
import com.google.android.gms.internal.ads.lr;
import com.google.android.gms.internal.ads.lt1;
import com.google.android.gms.internal.ads.nt1;
import com.google.android.gms.internal.ads.o91;
import com.google.android.gms.internal.ads.o_2;
import com.google.android.gms.internal.ads.oc0;
import com.google.android.gms.internal.ads.ot1;
import com.google.android.gms.internal.ads.r02;
import com.google.android.gms.internal.ads.r10;
import com.google.android.gms.internal.ads.re1;
import com.google.android.gms.internal.ads.rr1;
import com.google.android.gms.internal.ads.rt1;
import com.google.android.gms.internal.ads.s80;
import com.google.android.gms.internal.ads.s92;
import com.google.android.gms.internal.ads.sb1;
import com.google.android.gms.internal.ads.sf;
import com.google.android.gms.internal.ads.sk;
import com.google.android.gms.internal.ads.sz1;
import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.ads.tf;
import com.google.android.gms.internal.ads.tw1;
import com.google.android.gms.internal.ads.vo;
import com.google.android.gms.internal.ads.vr1;
import com.google.android.gms.internal.ads.vs1;
import com.google.android.gms.internal.ads.vu1;
import com.google.android.gms.internal.ads.w_2;
import com.google.android.gms.internal.ads.wf;
import com.google.android.gms.internal.ads.xq1;
import com.google.android.gms.internal.ads.yq1;
import com.google.android.gms.internal.ads.yt1;
import com.google.android.gms.internal.ads.yx1;
import com.google.android.gms.internal.ads.z10;
import com.google.android.gms.internal.ads.z_2;
import com.google.android.gms.internal.ads.zq1;
import com.google.android.gms.internal.ads.zt1;
import com.google.android.gms.internal.measurement.n6_2;
import com.google.firebase.iid.Registrar;

import common.Parameters;
import common.ThreadFactories;

import components.DependencyContainer;
import components.InstanceFactory;

import config.ConfigEntry;

import executors.ImmediateExecutor;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.lang.reflect.Array;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jobs.EmptyState;

import json.JsonTokenReader;

import observers.ObserverOwner;

import org.json.JSONObject;

import parser.JsonValues;
import parser.ScaledValueParser;

import com.google.android.gms.common.util.PlatformVersion;

import providers.ConfigProvider;

import runtime.AdRuntime;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import symbols.Symbol;

import tasks.CallbackExecutors;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskResult;

import tracing.TraceWriter;

import transport.Event;
import transport.EventSink;

/**
 * Has no instance fields, so every EventLogger instance behaves the same; the many static
 * instances differ only in identity. Most interface methods are no-ops or return fixed values.
 */
public class EventLogger implements iy1, ConfigProvider, ScaledValueParser, fh0, lr, oc0, ot1, vs1, lt1, rt1, InstanceFactory, ObserverOwner, EventSink {
    /**
     * Application context for which instantAppFlag was computed; read and written only inside the
     * synchronized isInstantApp2.
     */
    public static Context appContext;
    /**
     * Cached instant-app answer for appContext; null means it has not been computed yet.
     */
    public static Boolean instantAppFlag;
    public static final z10 lockHolder = new z10(4);
    public static final EventLogger instance = new EventLogger();
    /**
     * Brand codes that isFragmentedStream accepts; its loop bound of 29 is hard-coded to this
     * array's length, so both must change together.
     */
    public static final int[] knownAtomTypes = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};
    public static final g70 stateUpdater = new g70(0);
    public static final sb1 taskRunner = new sb1(1);
    public static final EventLogger instanceB = new EventLogger();
    public static final g70 counterTracker = new g70(2);
    public static final s80 valueHolder = new s80(2);
    public static final g70 listenerHolder = new g70(5);
    public static final fj awaitHolder = new fj(3);
    public static final sb1 defaultRunner = new sb1(3);
    public static final EventLogger instanceC = new EventLogger();
    public static final g70 sessionHolder = new g70(7);
    public static final EventLogger instanceD = new EventLogger();
    public static final sb1 sizeHolder = new sb1(5);
    public static final vo requestHolder = new vo(4);
    public static final EventLogger instanceE = new EventLogger();
    public static final EventLogger instanceF = new EventLogger();
    public static final EventLogger instanceG = new EventLogger();
    public static final EventLogger instanceH = new EventLogger();
    public static final EventLogger instanceI = new EventLogger();
    /**
     * Attribute resource ids collected in a fixed order; an attribute's position in this array is
     * its index.
     */
    public static final int[] attrIds = {R.attr.padding_bottom, R.attr.padding_left, R.attr.padding_right, R.attr.padding_top, R.attr.selected_color, R.attr.selected_drawable, R.attr.selected_height, R.attr.selected_padding_bottom, R.attr.selected_padding_left, R.attr.selected_padding_right, R.attr.selected_padding_top, R.attr.selected_width, R.attr.shape, R.attr.unselected_color, R.attr.unselected_drawable, R.attr.unselected_height, R.attr.unselected_padding_bottom, R.attr.unselected_padding_left, R.attr.unselected_padding_right, R.attr.unselected_padding_top, R.attr.unselected_width, R.attr.visibility};
    /**
     * Marker objects whose text is readable when printed.
     */
    public static final Symbol completingAlreadyState = new Symbol("COMPLETING_ALREADY");
    public static final Symbol completingWaitingState = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol completingRetryState = new Symbol("COMPLETING_RETRY");
    public static final Symbol tooLateToCancelState = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol sealedState = new Symbol("SEALED");
    public static final EmptyState falseFlag = new EmptyState(false);
    public static final EmptyState trueFlag = new EmptyState(true);
    public static final EventLogger instanceJ = new EventLogger();

    /**
     * Blocks the calling thread until the task finishes, then returns its result or wraps its
     * exception in ExecutionException; a task that is already complete returns without registering
     * any listener.
     */
    public static Object awaitTask(TaskResult task) throws InterruptedException, ExecutionException {
        if (task == null) {
            throw new NullPointerException("Task must not be null");
        }
        boolean complete;
        // Reads the completion flag under the task's own lock so a completion racing with this
        // check is observed consistently.
        synchronized (task.lock) {
            complete = task.complete;
        }
        if (complete) {
            if (task.isSuccessful()) {
                return task.getResult();
            }
            throw new ExecutionException(task.getException());
        }
        // The waiter receives both the success and the failure listener, so either outcome
        // releases the CountDownLatch it holds, and the await below returns. The listeners run on
        // the immediate executor, so no extra thread is needed.
        s92 waiter = new s92();
        ImmediateExecutor executor = CallbackExecutors.IMMEDIATE;
        task.listeners.add(new SuccessListener(executor, waiter));
        // Flushing after each add makes a listener fire at once if the task completed between the
        // earlier check and registration; without this the await could wait forever.
        task.flushIfComplete();
        task.listeners.add(new FailureListener(executor, waiter));
        task.flushIfComplete();
        ((CountDownLatch) waiter.p).await();
        // The outcome is re-read after waking because the latch only signals completion, not which
        // listener fired.
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    /**
     * Header 262144 is 4 << 16, the byte size of the int that follows, OR-ed with the id; id must
     * fit in the low 16 bits or it spills into the size half.
     */
    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        parcel.writeInt(id | 262144);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(id | 262144);
        parcel.writeInt(value);
    }

    /**
     * 524288 is 8 << 16, matching the 8-byte long payload.
     */
    public static void writeLong(Parcel parcel, int id, long value) {
        parcel.writeInt(id | 524288);
        parcel.writeLong(value);
    }

    /**
     * Builds the connection and the result wrapper first, so both callbacks can reference them
     * before the client exists. The returned wf is handed back immediately; any outcome arrives
     * later through the callbacks.
     */
    public static final wf createSession(Context context, tf request) {
        dg connection = new dg(context);
        wf result = new wf(connection);
        ag connectedCallback = new ag(connection, request, result);
        bg failedCallback = new bg(connection, result);
        // The client is created, stored in connection.a and started with q() while holding
        // connection.c's monitor, so these steps appear as one unit to any code that locks the
        // same object.
        synchronized (connection.c) {
            connection.a = new sf(context, AdRuntime.instance.threadProvider.getLooper(), connectedCallback, failedCallback);
            connection.a.q();
        }
        return result;
    }

    /**
     * Scans atom headers from the start of input and returns true only when an accepted brand is
     * found and the presence of a fragmentation atom equals skipSamples. For example, an accepted
     * brand with no fragmentation atom gives true for skipSamples false and false for skipSamples
     * true.
     */
    public static boolean isFragmentedStream(com.google.android.gms.internal.ads.s_2 input, boolean skipSamples) {
        long inputLength = input.i();
        long searchLength = 4096;
        // Searches at most 4096 bytes, or the whole input if it reports a smaller known length; -1
        // means the length is unknown.
        if (inputLength != -1 && inputLength <= searchLength) {
            searchLength = inputLength;
        }
        o91 buffer = new o91(64);
        int bytesToSearch = (int) searchLength;
        int bytesSearched = 0;
        boolean foundGoodFileType = false;
        boolean isFragmented = false;
        // Each pass reads an 8-byte header: a 32-bit size followed by a 32-bit type. Running out
        // of data ends the scan rather than failing.
        while (bytesSearched < bytesToSearch) {
            buffer.b(8);
            if (!input.C(buffer.a, 0, 8, true)) {
                break;
            }
            long atomSize = buffer.t();
            int atomType = buffer.h();
            int headerSize;
            // Size 1 means a 64-bit size follows the type, giving a 16-byte header.
            if (atomSize == 1) {
                input.E(buffer.a, 8, 8);
                headerSize = 16;
                buffer.d(16);
                atomSize = buffer.s();
            } else {
                // Size 0 means the atom runs to the end of input; when the end is known, its size
                // is the remaining bytes plus the 8 header bytes already read.
                if (atomSize == 0) {
                    long endPosition = input.i();
                    if (endPosition != -1) {
                        atomSize = (endPosition - input.c()) + 8;
                    }
                }
                headerSize = 8;
            }
            // A size smaller than its own header cannot be valid, so the stream is rejected
            // outright.
            if (atomSize < headerSize) {
                return false;
            }
            // Only the header is counted here; the body is counted below for atoms whose contents
            // are skipped or read.
            bytesSearched += headerSize;
            if (atomType == 1836019574) {
                // the whole container atom is searched as well
                bytesToSearch += (int) atomSize;
                if (inputLength != -1 && bytesToSearch > inputLength) {
                    bytesToSearch = (int) inputLength;
                }
                continue;
            }
            // Either of these types marks the stream as fragmented and stops the scan immediately.
            if (atomType == 1836019558 || atomType == 1836475768) {
                isFragmented = true;
                break;
            }
            // Stops when the atom body would reach past the search window, so the scan never reads
            // beyond bytesToSearch.
            if ((bytesSearched + atomSize) - headerSize >= bytesToSearch) {
                break;
            }
            int atomDataSize = (int) (atomSize - headerSize);
            bytesSearched += atomDataSize;
            // For this atom type the body holds 4-byte brand entries, so at least 8 bytes (two
            // entries) are required.
            if (atomType == 1718909296) {
                if (atomDataSize < 8) {
                    return false;
                }
                buffer.b(atomDataSize);
                input.E(buffer.a, 0, atomDataSize);
                // Entry count is the body size divided by 4; for example, a 24-byte body gives 6
                // entries.
                int brandsCount = atomDataSize >> 2;
                for (int i = 0; i < brandsCount; i++) {
                    if (i == 1) {
                        // the minor version is skipped
                        buffer.f(4);
                        continue;
                    }
                    int brand = buffer.h();
                    // A brand whose upper three bytes equal this value is accepted directly; any
                    // other brand must appear in knownAtomTypes.
                    if ((brand >>> 8) != 3368816) {
                        if (brand == 1751476579) {
                            brand = 1751476579;
                        }
                        boolean known = false;
                        int[] brands = knownAtomTypes;
                        for (int j = 0; j < 29; j++) {
                            if (brands[j] == brand) {
                                known = true;
                                break;
                            }
                        }
                        if (!known) {
                            continue;
                        }
                    }
                    foundGoodFileType = true;
                    break;
                }
                if (!foundGoodFileType) {
                    return false;
                }
            } else if (atomDataSize != 0) {
                // Bodies of other atoms are skipped without being read; a zero-length body needs
                // no skip.
                input.y(atomDataSize);
            }
        }
        return foundGoodFileType && skipSamples == isFragmented;
    }

    /**
     * Checks whether data holds a valid frame header consistent with streamInfo, comparing a
     * computed checksum with the one stored after the header. On success the frame's first sample
     * number is left in sampleNumberHolder.a. Fields are read in stream order, so the checks must
     * keep this order.
     */
    public static boolean parseSyncFrame(o91 data, z_2 streamInfo, int frameStartMarker, w_2 sampleNumberHolder) {
        // Frame start is saved before reading so the checksum can cover every header byte read
        // from here.
        int frameStart = data.b;
        long frameHeader = data.t();
        // The top 16 bits of the 32-bit header must equal the expected marker; the marker's low
        // bit then selects variable-size blocks.
        long markerBits = frameHeader >>> 16;
        if (markerBits != frameStartMarker) {
            return false;
        }
        // Bit layout below: block-size key in bits 12 to 15, sample-rate key in 8 to 11, channel
        // assignment in 4 to 7, sample size in 1 to 3, and a reserved bit in bit 0.
        boolean blockSizeVariable = (markerBits & 1) == 1;
        long blockSizeBits = frameHeader >> 12;
        long sampleRateBits = frameHeader >> 8;
        long bitsPerSampleBits = frameHeader >> 1;
        long reservedBit = frameHeader & 1;
        int channelAssignment = (int) ((frameHeader >> 4) & 15);
        // Assignments 0 to 7 must equal the channel count minus one; 8 to 10 are accepted only for
        // two channels; 11 and above are rejected.
        if (channelAssignment <= 7 ? channelAssignment == streamInfo.g - 1 : channelAssignment <= 10 && streamInfo.g == 2) {
            int bitsPerSample = (int) (bitsPerSampleBits & 7);
            // Zero means the sample size is not stated in the frame, so any stream value is
            // accepted.
            if (bitsPerSample == 0 || bitsPerSample == streamInfo.i) {
                if (reservedBit != 1) {
                    boolean numberRead = true;
                    // A malformed coded number throws NumberFormatException, which rejects the
                    // frame instead of propagating.
                    try {
                        long number = data.v();
                        // With fixed-size blocks the coded number is a frame index, so it is
                        // scaled by streamInfo.b; for example, frame 10 with b = 4096 gives sample
                        // 40960.
                        sampleNumberHolder.a = blockSizeVariable ? number : number * streamInfo.b;
                    } catch (NumberFormatException e) {
                        numberRead = false;
                    }
                    if (numberRead) {
                        // The key may read extra bytes from data, so it must be decoded before the
                        // sample-rate bytes and the checksum.
                        int blockSize = blockSizeFor((int) (blockSizeBits & 15), data);
                        if (blockSize != -1 && blockSize <= streamInfo.b) {
                            int sampleRateKey = (int) (sampleRateBits & 15);
                            // Key 0 accepts any rate, and 1 to 11 must match streamInfo.f. Key 12
                            // reads a value scaled by 1000, 13 reads a plain value, and 14 scales
                            // by 10: reading 4410 under key 14 must equal e = 44100. Key 15
                            // rejects the frame.
                            if (sampleRateKey == 0 || (sampleRateKey <= 11 ? sampleRateKey == streamInfo.f : sampleRateKey == 12 ? data.m() * 1000 == streamInfo.e : sampleRateKey <= 14 && data.p() * (sampleRateKey == 14 ? 10 : 1) == streamInfo.e)) {
                                // The stored checksum is the byte after all header fields; the
                                // loop covers every byte from frameStart up to, but excluding,
                                // that byte.
                                int expectedCrc = data.m();
                                int end = data.b;
                                byte[] bytes = data.a;
                                int crcEnd = end - 1;
                                int crcField = re1.a;
                                int crc = 0;
                                // Table-driven checksum: each byte is XOR-ed into the running
                                // value and looked up in re1.l.
                                while (frameStart < crcEnd) {
                                    crc = re1.l[crc ^ (bytes[frameStart] & 255)];
                                    frameStart++;
                                }
                                return expectedCrc == crc;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Parses parameters from a key template whose type URL must be the XChaCha20Poly1305 one. A
     * wrong URL throws IllegalArgumentException, while a malformed format or a version other than
     * 0 throws GeneralSecurityException. The output prefix type becomes the variant.
     */
    @Override
    public Parameters j(zt1 serialization) throws GeneralSecurityException {
        nt1 serializationKey = gs1.a_4;
        ex1 keyTemplate = serialization.b;
        String typeUrl = keyTemplate.C();
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters: ".concat(String.valueOf(keyTemplate.C())));
        }
        yx1 format;
        try {
            // The template value is parsed as protobuf bytes; a parse failure is rethrown as
            // GeneralSecurityException with the cause attached.
            format = yx1.z(keyTemplate.B(), sz1.c);
        } catch (r02 e) {
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Parameters failed: ", e);
        }
        if (format.w() != 0) {
            throw new GeneralSecurityException("Only version 0 parameters are accepted");
        }
        es1 variant = gs1.a(keyTemplate.A());
        return new fs1(variant);
    }

    /**
     * Restores a ChaCha20Poly1305 key from its serialized form. The wrong type URL throws
     * IllegalArgumentException, and a parse failure or non-zero version throws
     * GeneralSecurityException.
     */
    @Override
    public o_2 u(cu1 serialization) throws GeneralSecurityException {
        yt1 keySerialization = (yt1) serialization;
        nt1 serializationKey = vr1.a_4;
        if (!keySerialization.a.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            tw1 key = tw1.z(keySerialization.c, sz1.c);
            if (key.w() == 0) {
                // The key is rebuilt from the variant for the stored output prefix, the raw key
                // bytes and the serialization's f field.
                return rr1.e(vr1.a(keySerialization.e), KeyBytes.wrap(key.A().f()), keySerialization.f);
            }
            throw new GeneralSecurityException("Only version 0 keys are accepted");
        } catch (r02 e) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
        }
    }

    /**
     * Serializes AES-EAX parameters into a key template: the IV size goes into nested params, the
     * key size into the format, and the variant into an output prefix number.
     */
    @Override
    public zt1 z(Parameters parameters) throws GeneralSecurityException {
        yq1 eaxParameters = (yq1) parameters;
        nt1 serializationKey = zq1.a_4;
        dx1 keyTemplate = ex1.w();
        keyTemplate.j("type.googleapis.com/google.crypto.tink.AesEaxKey");
        c02 keyFormat = hw1.x();
        c02 paramsBuilder = jw1.x();
        // The builder's g() is called before every field setter, and that order is kept for each
        // nested object.
        int ivSize = eaxParameters.J;
        paramsBuilder.g();
        jw1.A((jw1) paramsBuilder.q, ivSize);
        jw1 eaxParams = (jw1) paramsBuilder.e();
        keyFormat.g();
        hw1.B((hw1) keyFormat.q, eaxParams);
        int keySize = eaxParameters.I;
        keyFormat.g();
        hw1.C((hw1) keyFormat.q, keySize);
        keyTemplate.k(((hw1) keyFormat.e()).b());
        xq1 variant = eaxParameters.K;
        xq1 tinkVariant = xq1.b;
        // Prefix 2 is the default for variant xq1.b; xq1.c maps to 5 and xq1.d to 4; any other
        // variant cannot be serialized and throws.
        int outputPrefix = 2;
        if (!tinkVariant.equals(variant)) {
            if (xq1.c.equals(variant)) {
                outputPrefix = 5;
            } else if (xq1.d.equals(variant)) {
                outputPrefix = 4;
            } else {
                throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
            }
        }
        keyTemplate.h(outputPrefix);
        return zt1.a((ex1) keyTemplate.e());
    }

    /**
     * Answers whether the app runs as an instant app, caching the answer per application context.
     * Because the method is synchronized, the two static cache fields are always read and updated
     * together.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        // Cache hit only when a flag exists and was computed for this same application context; a
        // different context forces recomputation.
        if (cachedContext != null) {
            Boolean cachedFlag = instantAppFlag;
            if (cachedFlag != null && cachedContext == applicationContext) {
                return cachedFlag;
            }
        }
        // Cleared first so an exception during detection does not leave a stale answer paired with
        // the old context.
        instantAppFlag = null;
        // From Android O the package manager answers directly; on older versions, an instant-app
        // runtime class being loadable is taken to mean yes.
        if (PlatformVersion.isAtLeastO()) {
            instantAppFlag = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppFlag = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                instantAppFlag = Boolean.FALSE;
            }
        }
        // Context is stored only after the flag is set, so a later hit always sees a matching
        // pair.
        appContext = applicationContext;
        return instantAppFlag;
    }

    /**
     * Null or any other scheme or authority returns false.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Returns a capacity for which expectedSize entries stay under a 0.75 load factor. For
     * example, 12 gives 12 / 0.75 + 1 = 17, while sizes below 3 just add one (2 gives 3). Negative
     * input is returned unchanged, and 2^30 or more gives Integer.MAX_VALUE to avoid overflow.
     */
    public static final int growCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize >= 3) {
            if (expectedSize < 1073741824) {
                return (int) ((expectedSize / 0.75f) + 1.0f);
            }
            return Integer.MAX_VALUE;
        }
        return expectedSize + 1;
    }

    /**
     * Runs the query without a cancellation signal; a null db fails the Kotlin null check before
     * any query runs.
     */
    public static final Cursor queryDatabase(SupportSQLiteDatabase db, SupportSQLiteQuery query) {
        Intrinsics.checkNotNullParameter(db, "db");
        return db.query(query, null);
    }

    /**
     * Null bundles are skipped entirely, so the field is absent from the parcel rather than
     * written empty; the other nullable writers below follow the same rule.
     */
    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int start = writeLengthPlaceholder(parcel, id);
        parcel.writeBundle(bundle);
        finishLengthPrefix(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int start = writeLengthPlaceholder(parcel, id);
        parcel.writeByteArray(bytes);
        finishLengthPrefix(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int start = writeLengthPlaceholder(parcel, id);
        parcel.writeStrongBinder(binder);
        finishLengthPrefix(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int start = writeLengthPlaceholder(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishLengthPrefix(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = writeLengthPlaceholder(parcel, id);
        parcel.writeString(value);
        finishLengthPrefix(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] values) {
        if (values == null) {
            return;
        }
        int start = writeLengthPlaceholder(parcel, id);
        parcel.writeStringArray(values);
        finishLengthPrefix(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = writeLengthPlaceholder(parcel, id);
        parcel.writeStringList(list);
        finishLengthPrefix(parcel, start);
    }

    /**
     * Writes the element count and then, per element, either 0 for null or a length-prefixed body,
     * all inside one length-prefixed field.
     */
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int start = writeLengthPlaceholder(parcel, id);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            Parcelable parcelable = parcelables[i];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, parcelable, flags);
            }
        }
        finishLengthPrefix(parcel, start);
    }

    /**
     * Same layout as writeParcelableArray, but elements are always written with flags 0 and must
     * be Parcelable or the cast throws.
     */
    public static void writeParcelableList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = writeLengthPlaceholder(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            Parcelable parcelable = (Parcelable) list.get(i);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, parcelable, 0);
            }
        }
        finishLengthPrefix(parcel, start);
    }

    /**
     * Maps 0 to 8 onto 1 to 9, so 4 gives 5; anything else, including negatives, gives 0.
     */
    public static int shiftOrdinal(int ordinal) {
        switch (ordinal) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            default:
                return 0;
        }
    }

    /**
     * Returns the block size for a 4-bit key, or -1 for key 0, which the caller treats as invalid.
     */
    public static int blockSizeFor(int blockSizeKey, o91 data) {
        switch (blockSizeKey) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                // Keys 2 to 5 double from 576: for example, key 3 gives 576 << 1 = 1152.
                return 576 << (blockSizeKey - 2);
            case 6:
                // Keys 6 and 7 read the size from data as the stored value plus one, consuming
                // bytes before the sample-rate field.
                return data.m() + 1;
            case 7:
                return data.p() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // Keys 8 to 15 double from 256: key 9 gives 512, and key 15 gives 32768.
                return 256 << (blockSizeKey - 8);
            default:
                return -1;
        }
    }

    /**
     * Starts a variable-length field and returns the payload start position, which must be passed
     * to finishLengthPrefix after the payload is written.
     */
    public static int writeLengthPlaceholder(Parcel parcel, int id) {
        // All 16 high bits set mark the size as stored separately in the next int rather than in
        // the header.
        parcel.writeInt(id | (-65536));
        // Zero placeholder that finishLengthPrefix overwrites with the real payload length.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * A missing key and a key mapped to null both return defaultVal; a present value of the wrong
     * class throws IllegalStateException naming the key and both types.
     */
    public static Object getTypedValue(Bundle bundle, String key, Class type, Object defaultVal) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultVal;
        }
        if (type.isAssignableFrom(value.getClass())) {
            return value;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, type.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    /**
     * Produces a quoted-string-safe form of the bytes. Quotes and the backslash are escaped,
     * control characters use C-style letter escapes, other printable ASCII is copied as is, and
     * everything else becomes a three-digit octal escape.
     */
    public static String escapeString(n6_2 bytes) {
        StringBuilder builder = new StringBuilder(bytes.i());
        for (int i = 0; i < bytes.i(); i++) {
            int ch = bytes.f(i);
            if (ch == 34) {
                builder.append("\\\"");
            } else if (ch == 39) {
                builder.append("\\'");
            } else if (ch != 92) {
                switch (ch) {
                    case 7:
                        builder.append("\\a");
                        continue;
                    case 8:
                        builder.append("\\b");
                        continue;
                    case 9:
                        builder.append("\\t");
                        continue;
                    case 10:
                        builder.append("\\n");
                        continue;
                    case 11:
                        builder.append("\\v");
                        continue;
                    case 12:
                        builder.append("\\f");
                        continue;
                    case 13:
                        builder.append("\\r");
                        continue;
                    default:
                        if (ch >= 32 && ch <= 126) {
                            builder.append((char) ch);
                            break;
                        } else {
                            // octal escape
                            builder.append('\\');
                            // Top digit is masked to 2 bits so any byte value fits in three octal
                            // digits; for example, 27 gives 0, 3, 3 and so "\033", and 200 gives
                            // "\310".
                            builder.append((char) (((ch >>> 6) & 3) + 48));
                            builder.append((char) (((ch >>> 3) & 7) + 48));
                            builder.append((char) ((ch & 7) + 48));
                            continue;
                        }
                }
            } else {
                builder.append("\\\\");
            }
        }
        return builder.toString();
    }

    /**
     * Shifts by 2082844800 seconds and converts to milliseconds; an input of 2082844800 gives
     * Date(0).
     */
    public static Date macTimeToDate(long secondsSinceAppleEpoch) {
        return new Date((secondsSinceAppleEpoch + (-2082844800)) * 1000);
    }

    /**
     * Deep equality of two bundles: both null are equal, one null is not, and sizes and key sets
     * must match. Nested bundles are compared recursively and arrays element by element.
     */
    public static boolean bundlesEqual(Bundle first, Bundle second) {
        if (first != null && second != null) {
            if (first.size() != second.size()) {
                return false;
            }
            // Equal sizes plus every key of first being present in second means the key sets are
            // identical, so second need not be scanned.
            for (String key : first.keySet()) {
                if (!second.containsKey(key)) {
                    return false;
                }
                Object value = first.get(key);
                Object otherValue = second.get(key);
                // Null values match only another null under the same key.
                if (value == null || otherValue == null) {
                    if (value == null && otherValue == null) {
                        continue;
                    }
                    return false;
                } else if (value instanceof Bundle) {
                    if ((otherValue instanceof Bundle) && bundlesEqual((Bundle) value, (Bundle) otherValue)) {
                        continue;
                    }
                    return false;
                } else if (value.getClass().isArray()) {
                    int length = Array.getLength(value);
                    if (!otherValue.getClass().isArray() || length != Array.getLength(otherValue)) {
                        return false;
                    }
                    for (int i = 0; i < length; i++) {
                        if (!java.util.Objects.equals(Array.get(value, i), Array.get(otherValue, i))) {
                            return false;
                        }
                    }
                    continue;
                } else if (!value.equals(otherValue)) {
                    return false;
                }
            }
            return true;
        }
        // Reached only when at least one side is null: true when both are.
        return first == null && second == null;
    }

    /**
     * Returns ordinal + 1 for ordinals 0 to 2 (1 gives 2); any other ordinal falls back to 1.
     */
    public static int mapEnum(int ordinal) {
        for (int value : new int[]{1, 2, 3}) {
            if (value == 0) {
                throw null;
            }
            if (value - 1 == ordinal) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Stores under "value": Double and Long keep their types, while any other type, including
     * Integer, is stored as its toString, so 5 becomes "5". A null object throws
     * NullPointerException.
     */
    public static void putValue(Bundle bundle, Object object) {
        if (object instanceof Double) {
            bundle.putDouble("value", (Double) object);
        } else if (object instanceof Long) {
            bundle.putLong("value", (Long) object);
        } else {
            bundle.putString("value", object.toString());
        }
    }

    /**
     * Back-patches the placeholder 4 bytes before start with the payload length, then restores the
     * write position. For example, start 100 and current position 132 write 32 at position 96.
     */
    public static void finishLengthPrefix(Parcel parcel, int start) {
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }

    /**
     * Writes a nested Parcelable prefixed by its byte length.
     */
    public static void writeNestedParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        int dataPosition = parcel.dataPosition();
        // Temporary 1 reserves the length slot and is overwritten below with the real length.
        parcel.writeInt(1);
        int dataPosition2 = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int dataPosition3 = parcel.dataPosition();
        // With the slot at 40 and the payload spanning 44 to 60, 16 is written at 40 and the
        // position returns to 60.
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(dataPosition3 - dataPosition2);
        parcel.setDataPosition(dataPosition3);
    }

    /**
     * Returns a one-element set when the sk.a flag reads true, otherwise an immutable empty set;
     * both results are unmodifiable.
     */
    public static final Set createSingletonSet(aq0 target, r10 options) {
        return ((Boolean) sk.a.d()).booleanValue() ? Collections.singleton(new li0(target, options)) : Collections.emptySet();
    }

    /**
     * Supplies no default configuration entry.
     */
    @Override
    public ConfigEntry getDefaultConfig() {
        return null;
    }

    /**
     * Each call creates a new single-thread executor, so every caller owns and must shut down its
     * own; it is registered with Parameters before being returned.
     */
    @Override
    public Object createExecutor() {
        ExecutorService service = Executors.newSingleThreadExecutor(ThreadFactories.DEFAULT);
        Parameters.attachExecutor(service);
        return service;
    }

    @Override
    public void setListener(Listener listener) {
    }

    /**
     * Reports disabled; setEnabled ignores its argument, so this never changes.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onStatusChanged(int status) {
    }

    /**
     * Builds a new bx from the JSON on every call, with nothing cached.
     */
    @Override
    public Object e(JSONObject json) {
        return new bx(json);
    }

    /**
     * Delegates component creation to the Firebase instance-id registrar with the given container.
     */
    @Override
    public Object getComponents(DependencyContainer container) {
        return Registrar._lambda$getComponents$0$Registrar(container);
    }

    @Override
    public void flush() {
    }

    /**
     * Accepts only a vu1 key; other key types fail the cast with ClassCastException, and each call
     * returns a new hv1.
     */
    @Override
    public Object g(o_2 key) throws GeneralSecurityException {
        vu1 chaChaKey = (vu1) key;
        return new hv1();
    }

    /**
     * Listener must be a bf0; it receives a result built by ta1.d with code 11 and no further
     * data.
     */
    @Override
    public void h(Object listener) {
        ((bf0) listener).e(ta1.d(11, null, null));
    }

    /**
     * Uses the platform's default provider lookup when provider is null, otherwise that provider
     * only; an unsupported algorithm throws NoSuchAlgorithmException.
     */
    @Override
    public Object i(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onError(int code) {
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public void onResult(Result result) {
    }

    /**
     * Reads one float and multiplies it, boxing the product; 1.5 with scale 2 gives 3.0.
     */
    @Override
    public Object scaleValue(JsonTokenReader reader, float scale) {
        return JsonValues.readFloat(reader) * scale;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onAction(Action action) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onAttach(Attachment attachment) {
    }

    /**
     * Records a fixed "noop" marker rather than any event data.
     */
    @Override
    public void logEvent(TraceWriter writer) {
        writer.write("noop");
    }

    @Override
    public void onStream(InputStream inputStream) {
    }

    /**
     * Returns a new mutable list on every call, so callers never share one.
     */
    @Override
    public Object createList() {
        return new ArrayList();
    }

    @Override
    public void onClose() {
    }

    /**
     * Ignores the argument; isEnabled stays false.
     */
    @Override
    public void setEnabled(boolean enabled) {
    }
}
