package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Trace;
import android.util.Base64;
import android.view.Surface;

import androidx.media3.datasource.HttpDataSource;

import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzjs;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;

import ua.lormelor.common.models.PaymentCard;
import ua.lormelor.common.models.promotions.PromoBonusPrice;

/**
 * One class fills several unrelated roles; `type` records which constructor ran and so how
 * `primary`, `secondary` and `flag` must be read. Calling a method meant for another type fails
 * with a ClassCastException.
 */
public final class MultiRoleHandler implements CodecAdapterFactory, BillingSetupListener, HttpSourceFactory, ObjectSupplier, PaymentCardCallback, Resettable, HttpSource
{
	/**
	 * Written only under the class lock in getInstance; volatile so the unlocked first read sees a
	 * fully built object.
	 */
	public static volatile MultiRoleHandler instance;
	public final byte type;
	public Object primary;
	public Object secondary;
	public boolean flag;

	@Override
	public String toString()
	{
		switch(type)
		{
			case 9:
			// Only type 9 reports extra state; there primary is the weak-keyed request set.
			return super.toString() + "{numRequests=" + ((Set) primary).size() + ", isPaused=" + flag + "}";
			default:
			return super.toString();
		}
	}

	/**
	 * Type 6 pairs a lock with a list. In type 9, primary holds requests weakly so they can be
	 * collected, while secondary holds strong references. Any other byte stores a CodecCallback in
	 * primary.
	 */
	public MultiRoleHandler(byte rialist)
	{
		type = rialist;
		switch(rialist)
		{
			case 4:
			return;
			case 6:
			primary = new ReentrantLock();
			secondary = new ArrayList<>();
			return;
			case 9:
			primary = Collections.newSetFromMap(new WeakHashMap<>());
			secondary = new HashSet<>();
			return;
			default:
			primary = new CodecCallback((byte) 19);
			return;
		}
	}


	/**
	 * Double-checked lazy singleton. Only the first caller's context is used, and only its
	 * application context is kept, so no Activity is held.
	 */
	public static MultiRoleHandler getInstance(Context context)
	{
		if(instance == null)
			synchronized(MultiRoleHandler.class)
			{
				if(instance == null)
					instance = new MultiRoleHandler(context.getApplicationContext());
			}
		return instance;
	}

	@Override
	public void onPaymentCard(PaymentCard card)
	{
		// Type 7: flag from the constructor is passed through as the third argument to applyPromo.
		SubscriptionViewModel viewModel = ((PromoBonusDialogFragment2) primary).getViewModel();
		int id = ((PromoBonusPrice) secondary).getId();
		boolean b = flag;
		viewModel.applyPromo(id, card.getAlias(), b);
	}

	@Override
	public void onDismissed()
	{
		// Type 7: closes any open payment dialog, then offers the other payment methods for the
		// same price. The new dialog is stored on the fragment before it is shown.
		PromoBonusDialogFragment2 sf = (PromoBonusDialogFragment2) primary;
		PromoBonusPrice bonusPrice = (PromoBonusPrice) secondary;
		androidx.fragment.app.i dialog = sf.paymentDialog;
		if(dialog != null)
			dialog.dismiss();
		Context context = sf.requireContext();
		Objects.requireNonNull(context);
		PromoPurchaseAction firstAction = new PromoPurchaseAction(sf, bonusPrice, (byte) 0);
		PromoPurchaseAction secondAction = new PromoPurchaseAction(sf, bonusPrice, (byte) 1);
		FlowInitializer initializer = new FlowInitializer((byte) 2);
		sf.secondaryDialog = new OtherPayMethodsDialog(context, false, firstAction, secondAction, initializer);
		OtherPayMethodsDialog otherDialog = sf.secondaryDialog;
		otherDialog.show();
	}

	@Override
	public HttpSource copy()
	{
		// Reads primary as a CodecCallback and secondary as a String; only valid for a role whose
		// fields hold those.
		return new UrlHttpSource((String) secondary, flag, (CodecCallback) primary);
	}

	/**
	 * Type 9: null counts as removed and returns true. A request is cleared only if it was in
	 * either set; otherwise false is returned and it is left untouched.
	 */
	public boolean removeRequest(ImageRequest r)
	{
		if(r == null)
			return true;
		Set<ImageRequest> set1 = (Set<ImageRequest>) primary;
		boolean remove1 = set1.remove(r);
		Set<ImageRequest> set2 = (Set<ImageRequest>) secondary;
		boolean remove2 = set2.remove(r);
		boolean removed = false;
		if(remove1 || remove2)
			removed = true;
		if(removed)
			r.clear();
		return removed;
	}

	@Override
	public void onResult(Result3 result)
	{
		// Type 2: any result code other than 0 does nothing. Each product id becomes a query entry
		// with the shared product type. A "first_party" type or a null id aborts the whole query.
		// play_pass_subs is ignored when checking that all entries share one type.
		AuthViews c = (AuthViews) primary;
		Objects.requireNonNull(result);
		if(result.code == 0)
		{
			Logger3 log = ListenerRegistry.logger;
			ArrayList productIds = (ArrayList) c.productIds;
			productIds.toString();
			Object[] objs = new Object[0];
			log.getClass();
			Logger3.debug(objs);
			if(!productIds.isEmpty())
			{
				ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(productIds, 10));
				Iterator it = productIds.iterator();
				while(it.hasNext())
				{
					String s1 = (String) it.next();
					ProductQueryBuilder builder = new ProductQueryBuilder();
					builder.productId = s1;
					builder.productType = (String) c.productType;
					if(!"first_party".equals(builder.productType))
					{
						if(builder.productId == null)
						{
							Logger2.argumentError("Product id must be provided.");
							return;
						}
						arrayList.add(new Work(builder));
					}
					else
					{
						Logger2.argumentError("Serialized doc id must be provided for first party products.");
						return;
					}
				}
				ProductQueryParams params = new ProductQueryParams();
				if(arrayList.isEmpty())
				{
					Logger2.argumentError("Product list cannot be empty.");
					return;
				}
				HashSet set = new HashSet();
				it = arrayList.iterator();
				while(it.hasNext())
				{
					Work w = (Work) it.next();
					if(!"play_pass_subs".equals(w.productType))
						set.add(w.productType);
				}
				if(set.size() > 1)
				{
					Logger2.argumentError("All products should be of the same product type.");
					return;
				}
				if((params.products = zzca.zzj(arrayList)) == null)
				{
					Logger2.argumentError("Product list must be set to a non empty list.");
					return;
				}
				ProductQueryParams query = new ProductQueryParams();
				query.products = params.products;
				BillingConnection client = (BillingConnection) c.billingClient;
				if(client != null)
					client.queryProductDetails(query, new ProductDetailsCallback(c));
				ArrayList list1 = new ArrayList();
				String q = (String) c.productType;
				BillingConnection connection = (BillingConnection) c.billingClient;
				if(connection != null)
				{
					PurchasesCallback callback = new PurchasesCollector(list1, c, (byte) 1);
					QueryPurchasesTask task = new QueryPurchasesTask(connection, callback, q);
					BillingRunnable timeout = new BillingRunnable(connection, callback, (byte) 13, false);
					// The purchases query gets a 30000 ms timeout. If it cannot be scheduled, the
					// callback is still answered at once with the timeout failure.
					if(BillingConnection.executeAsync(task, 30000L, timeout, connection.callbackHandler(), connection.backgroundExecutor()) == null)
					{
						Result3 failure = connection.timeoutResult();
						connection.logFailure(9, failure, zzjs.MISSING_RESULT_FROM_EXECUTE_ASYNC);
						callback.onPurchases(failure, zzca.zzk());
					}
				}
			}
			// Posted to the main thread even when the product list is empty; onReady follows only
			// when flag was set at construction.
			new Handler(Looper.getMainLooper()).post(new BillingUiTask(c, (byte) 2));
			if(flag)
			{
				Activity activity = (Activity) secondary;
				c.onReady(activity);
			}
		}
	}

	@Override
	public void close() throws HttpDataSource.HttpDataSourceException
	{
		// Type 10: repeated close is a no-op. open sets flag before the wrapped open runs, so a
		// source whose open threw is still closed here.
		if(flag)
		{
			flag = false;
			((HttpSource) primary).close();
		}
	}

	// Swaps the token into the URL, also inside a Base64-encoded part when one is found.
	@Override
	public long open(SourceSpec spec)
	{
		UrlRewriteConfig config = (UrlRewriteConfig) ((DataSpecBuilder) secondary).config;
		TextPattern pattern = UrlRewriteConfig.pattern;
		spec.getClass();
		Uri original = spec.uri;
		original.getClass();
		String token = config.token;
		String s = original.toString();
		s.getClass();
		MatchHolder match = TextPattern.find(UrlRewriteConfig.embeddedPattern, s);
		Uri uri;
		if(match != null)
		{
			try
			{
				String encoded = ((Matcher) match.matcher).group();
				encoded.getClass();
				// Decoding uses Base64.DEFAULT (0); re-encoding uses NO_WRAP (2), so no line break
				// ends up in the URL.
				byte[] bs = Base64.decode(encoded, 0);
				bs.getClass();
				Charset charset = TextCharsets.charset;
				String decoded = new String(bs, charset);
				// "$1" keeps the pattern's first group and appends the token after it.
				String replaced = pattern.replace(decoded, "$1".concat(token));
				if(!replaced.equals(decoded))
				{
					byte[] bytes = replaced.getBytes(charset);
					bytes.getClass();
					String reencoded = Base64.encodeToString(bytes, 2);
					reencoded.getClass();
					uri = Uri.parse(StringUtils2.replace(s, encoded, reencoded));
				}
				else
					uri = original;
			}
			catch(Exception e)
			{
				Logger3 log = ListenerRegistry.logger;
				original.toString();
				Object[] objs = new Object[0];
				log.getClass();
				Logger3.warn(objs);
				uri = original;
			}
		}
		else
			uri = Uri.parse(pattern.replace(s, "$1".concat(token)));
		// The spec is rebuilt only when the URI actually changed.
		if(!LangUtils.areEqual(uri, original))
		{
			Logger3 log = ListenerRegistry.logger;
			original.toString();
			Objects.toString(uri);
			Object[] objs = new Object[0];
			log.getClass();
			Logger3.debug(objs);
			SourceSpecBuilder builder = spec.buildUpon();
			builder.uri = uri;
			spec = builder.build();
		}
		this.flag = true;
		return ((HttpSource) this.primary).open(spec);
	}

	@Override
	public void onReset()
	{

	}

	@Override
	public AsyncCodecAdapter createCodec(CodecConfig config) throws IOException
	{
		CodecInfo info = (CodecInfo) config.root;
		String name = info.name;
		AsyncCodecAdapter adapter = null;
		MediaCodec codec = null;
		try
		{
			Trace.beginSection("createCodec:" + name);
			codec = MediaCodec.createByCodecName(name);
			CodecAdapter2 h;
			int i = 0;
			// Type 1 starts with flag true, so on API 36+ the multi-callback adapter is used
			// instead of a dedicated queueing thread.
			if(flag && Build.VERSION.SDK_INT >= 36)
			{
				h = new MultiCallbackAdapter(codec, false);
				i = 4;
			}
			else
				h = new ThreadedBufferEnqueuer(codec, (HandlerThread) ((ThreadSupplier) secondary).get());
			adapter = new AsyncCodecAdapter(codec, (HandlerThread) ((ThreadSupplier) primary).get(), h, (CodecCallback) config.fifth);
			Trace.endSection();
			Surface surface = (Surface) config.third;
			// 8 is added only when no surface is given and the codec supports detached surfaces,
			// on API 35+.
			if(surface == null && info.detachedSurface && Build.VERSION.SDK_INT >= 35)
				i |= 8;
			adapter.configure((MediaFormat) config.first, surface, (MediaCrypto) config.fourth, i);
			return adapter;
		}
		catch(Exception e)
		{
			// Releases whichever object owns the codec: the adapter once it exists, otherwise the
			// bare codec. The original exception is rethrown.
			if(adapter == null)
			{
				if(codec != null)
					codec.release();
			}
			else
				adapter.release();
			throw e;
		}
	}

	@Override
	public Map getResponseHeaders()
	{
		return ((HttpSource) primary).getResponseHeaders();
	}

	@Override
	public Object get()
	{
		// Type 8: flag guards against re-entry while the registry is built; a nested call logs a
		// state error and returns null. flag is reset in finally, so a failed build can be
		// retried.
		if(!flag)
		{
			ViewFinder.beginSection("Glide registry");
			flag = true;
			try
			{
				return ResultWrapper.createRegistry((com.bumptech.glide.a) primary, (ArrayList) secondary);
			}
			finally
			{
				flag = false;
				Trace.endSection();
			}
		}
		else
		{
			Logger2.stateError("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
		}
		return null;
	}

	public void setPendingFuture(ScheduledFuture future)
	{
		// Once flag is set, later futures are ignored; the check and the write share primary's
		// monitor.
		synchronized(primary)
		{
			if(!flag)
				secondary = future;
		}
	}

	public void setShutdownState(boolean z)
	{
		TransportOwner owner = (TransportOwner) secondary;
		TransportHandle transport = (TransportHandle) primary;
		// Runs on the owner's executor, not on the caller's thread.
		owner.executor.execute(new InUseStateTask(owner, transport, z));
	}

	@Override
	public Uri getUri()
	{
		Uri uri = ((HttpSource) primary).getUri();
		return uri == null ? null : uri;
	}

	public void shutdownWith(ShutdownStatus status)
	{
		TransportOwner owner = (TransportOwner) secondary;
		Event log = owner.channelLog;
		TransportHandle transport = (TransportHandle) primary;
		log.log(2, "{0} SHUTDOWN with {1}", transport.logId(), TransportOwner.describe(status));
		// Marks shutdown; transportTerminated2 requires this to have happened first.
		flag = true;
		owner.executor.execute(new CallbackTask(this, status, (byte) 27));
	}

	@Override
	public void addTransferListener(TransferObserver observer)
	{
		// The getClass call throws for a null observer before anything is delegated.
		observer.getClass();
		((HttpSource) primary).addTransferListener(observer);
	}

	@Override
	public int read(byte[] bs, int i1, int i2) throws HttpDataSource.HttpDataSourceException
	{
		return ((HttpSource) primary).read(bs, i1, i2);
	}

	public void transportTerminated2()
	{
		Checks.checkState(flag, "transportShutdown() must be called before transportTerminated().");
		TransportOwner owner = (TransportOwner) secondary;
		Event log = owner.channelLog;
		TransportHandle transport = (TransportHandle) primary;
		log.log(2, "{0} Terminated", transport.logId());
		// Removes the transport from the owner's registry, keyed by its log id.
		TransportEntry entry = (TransportEntry) owner.registry.transports.remove(Long.valueOf(transport.logId().id));
		SerialExecutor executor = owner.executor;
		executor.execute(new InUseStateTask(owner, transport, false));
		Iterator it = owner.listeners.iterator();
		// With no listeners, termination is scheduled on the owner's executor.
		if(!it.hasNext())
		{
			executor.execute(new TerminationTask(this, (byte) 1));
			return;
		}
		if(it.next() == null)
		{
			transport.getAttributes();
			throw null;
		}
		CodecHelper.fail();
	}

	public MultiRoleHandler(Context context)
	{
		type = 0;
		secondary = new HashSet<>();
		ContextBound contextBound = new ContextBound(context, (byte) 14);
		MemoizedSupplier supplier = new MemoizedSupplier(contextBound);
		ConnectivityCallback callback = new ConnectivityCallback(this);
		// API 24+ uses network callbacks, older versions use broadcasts. The supplier is memoized,
		// so its value is created once.
		primary = Build.VERSION.SDK_INT >= 24 ? new NetworkCallbackMonitor(supplier, callback) : new BroadcastConnectivityMonitor(context, supplier, callback);
	}

	public MultiRoleHandler(TransportOwner owner, TransportHandle transport)
	{
		type = 5;
		secondary = owner;
		flag = false;
		primary = transport;
	}

	public MultiRoleHandler(Object c)
	{
		type = 11;
		primary = c;
	}

	public MultiRoleHandler(com.bumptech.glide.a glide, ArrayList modules, Event event)
	{
		type = 8;
		primary = glide;
		secondary = modules;
	}

	public MultiRoleHandler(PromoBonusDialogFragment2 fragment, PromoBonusPrice price, boolean z)
	{
		type = 7;
		primary = fragment;
		secondary = price;
		flag = z;
	}

	public MultiRoleHandler(AuthViews views, boolean z, Activity activity)
	{
		type = 2;
		primary = views;
		flag = z;
		secondary = activity;
	}

	public MultiRoleHandler(ThreadSupplier callbackThread, ThreadSupplier queueingThread)
	{
		type = 1;
		primary = callbackThread;
		secondary = queueingThread;
		flag = true;
	}

	public MultiRoleHandler(HttpSource source, DataSpecBuilder builder)
	{
		type = 10;
		primary = source;
		secondary = builder;
	}
}
