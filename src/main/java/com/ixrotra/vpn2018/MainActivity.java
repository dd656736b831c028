package com.ixrotra.vpn2018;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.dd.processbutton.iml.ActionProcessButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.soax.sdk.CheckSdk;
import com.soax.sdk.GradleSdk;
import com.superapp.supershieldvpn.R;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener, VpnStatus.ByteCountListener, VpnStatus.StateListener, PurchasesUpdatedListener {

    private Long elapsedTime;
    private FirebaseRemoteConfig remoteConfig;

    private String banAd;
    private String intAd;
    private String systemMaintenance;
    private String lastAdTime;
    private String minUseTime;

    // set once the VPN is disconnected; stops the connection timer
    private boolean disconnected=false;
    private LinearLayout speedMeterLayout;
    private TextView uploadText;
    private TextView downloadText;
    private ActionProcessButton connectButton;
    private InitTask initTask;
    private String subscriptionSku="ad_free_subscription";
    private InterstitialAd interstitialAd;
    private InterstitialAd interstitialAd2;

    private String countryCode;
    private BillingClient billingClient;
    private Button buyButton;
    private String price;

    List<SkuDetails> skuDetails;

    private int premiumState=0; // 0: show buyButton, 1: premium member, hide buyButton
    private IOpenVPNServiceInternal vpnService;
    private AdView adView;
    private String adNetwork="";
    private String adNetworkConnect="";
    private String adNetworkDisconnect="";
    private String adNetworkInit="";
    private String paidBilling="";

    //======================    ADMOB ID    ==========================
    private String adMobAppId = "ca-app-pub-0000000000000000~0000000000";


    //--AdColony start
    private String adColonyAppId="YOUR_ADCOLONY_APP_ID";
    private String adColonyZoneId="YOUR_ADCOLONY_INTERSTITIAL_ZONE_ID";
    private String adColonyBannerZoneId="YOUR_ADCOLONY_BANNER_ZONE_ID";
    //--AdColony end


    //=======   IRONSOURCE ID    ================================
    private String ironSourceAppKey = "YOUR_IRONSOURCE_APP_KEY";
    private String configUrl="https://config.example/app-config";
    private String privacyPolicyUrl="https://privacy.example/privacy_policy.html";

    @Override
    public void setConnectedVPN(String newstatus) {
    }


    //=========================================================================================
    private long elapsedSinceLastUse(int update) {
        long current = System.currentTimeMillis();
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
        Long last_used = (current - p.getLong("lastusedtime", current));

        if(update==1 || last_used == 0){
            SharedPreferences.Editor editor = p.edit();
            editor.putLong("lastusedtime", current);
            editor.apply();
        }

        return last_used;
    }
    //=========================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));

        speedMeterLayout = findViewById(R.id.speedMeterLayout);
        uploadText = findViewById(R.id.textUpload);
        downloadText = findViewById(R.id.textDownload);
        connectButton = findViewById(R.id.buttonConnect);
        buyButton=findViewById(R.id.buttonBuy);

        final TextView tv_version = findViewById(R.id.tv_version);
        String versionName = "";
        try {
            versionName = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_version.setText(getString(R.string.app_name) +  " v." + versionName);

        if(!isInternetAvailable())
            showErrorAndExit("No Internet Found. Please Check Internet Connection and Restart Application.");
        else {
            checkAdBlocker();

            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            countryCode = telephonyManager.getNetworkCountryIso();
            countryCode = countryCode.toLowerCase();

            elapsedTime = elapsedSinceLastUse(0);

            remoteConfig = FirebaseRemoteConfig.getInstance();

            FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
            remoteConfig.setConfigSettingsAsync(configSettings.build());
            remoteConfig.setDefaultsAsync( R.xml.remote_config_defaults);

            loadRemoteConfig();
            if(lastAdTime.equals("")) showErrorAndExit("Try after a while. Thank You..");
            if(systemMaintenance.equals("YES")) {
                showErrorAndExit("Maintenance going on.. Please Update.. Thank You..");
            }

            if(paidBilling.equals("YES")) {
                buyButton.setVisibility(View.VISIBLE);
                buyButton.setEnabled(true);

//------------------BillingClient emitStateListener -------------
                BillingClient.Builder builder = BillingClient.newBuilder(MainActivity.this);
                builder.setListener(MainActivity.this);
                builder.enablePendingPurchases();
                billingClient = builder.build();
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                            // Billing client ready
                            Toast.makeText(MainActivity.this, "Successfully Connected to billingClient", Toast.LENGTH_SHORT).show();
                            List<String> skuList = new ArrayList<>();

                            skuList.add(subscriptionSku);

                            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                            params.setSkusList(skuList);
                            params.setType(BillingClient.SkuType.SUBS);

                            Purchase.PurchasesResult purchaseResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                            //get Subscriptions
                            if (purchaseResult.getPurchasesList() != null){
                                if (purchaseResult.getPurchasesList().size() > 0){
                                    buyButton.setEnabled(false);
                                    buyButton.setVisibility(View.INVISIBLE);

                                    Toast.makeText(MainActivity.this,"You are Premium Member.", Toast.LENGTH_SHORT).show();
                                    resetPurchaseState();
                                    Purchase purchase=purchaseResult.getPurchasesList().get(0);
                                    if( !purchase.isAcknowledged() ){
                                        handlePurchase(purchase);
                                    }
                                }
                            }
                            else{
                                Toast.makeText(MainActivity.this,"Something Fishy..", Toast.LENGTH_SHORT).show();
                                buyButton.setEnabled(false);
                                buyButton.setVisibility(View.INVISIBLE);
                            }

                            if( premiumState==0 ) {
                                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                                    @Override
                                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                                        if (list != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                            if (list.size() > 0) {
                                                skuDetails = list;
                                                for (SkuDetails skuDetails : list) {
                                                    price = skuDetails.getPrice();
                                                    buyButton.setText("AD-Free " + price + "/Month");
                                                }
                                            } else {
                                                Toast.makeText(MainActivity.this, "No product to buy", Toast.LENGTH_SHORT).show();
                                                buyButton.setEnabled(false);
                                                buyButton.setVisibility(View.INVISIBLE);
                                            }
                                        } else {
                                            Toast.makeText(MainActivity.this, "Nothing to buy in billingClient", Toast.LENGTH_SHORT).show();
                                            buyButton.setEnabled(false);
                                            buyButton.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                });

                                initAds();
                            }

                        }
                        else {
                            Toast.makeText(MainActivity.this, "Failed to Connect to billingClient", Toast.LENGTH_SHORT).show();
                            buyButton.setEnabled(false);
                            buyButton.setVisibility(View.INVISIBLE);
                            initAds();
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        Toast.makeText(MainActivity.this, "Disconnected from the billingClient", Toast.LENGTH_SHORT).show();
                        buyButton.setEnabled(false);
                        buyButton.setVisibility(View.INVISIBLE);
                    }
                });

//--------------------------BillingClient Buy Button clicked-------------------------------------
                buyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(skuDetails!=null){
                        BillingFlowParams.Builder billingFlowParams = BillingFlowParams.newBuilder();

                        billingFlowParams.setSkuDetails(skuDetails.get(0));

                        billingClient.launchBillingFlow(MainActivity.this, billingFlowParams.build());
                        }
                        else {
                            Toast.makeText(MainActivity.this, "Try Again after Restart APP.", Toast.LENGTH_SHORT).show();
                            buyButton.setEnabled(false);
                            buyButton.setVisibility(View.INVISIBLE);
                        }

                    }
                });
//--------------------------BillingClient Buy Button clicked end-------------------------------------

            }
            else {
                initAds();
            }

            if (!App.vpnRunning) {
                AppSetup.prepare(this);
                connectButton.setEnabled(false);
                final ProgressBar progressBar = findViewById(R.id.progressbar);
                progressBar.setVisibility(View.VISIBLE);
                initTask = new InitTask(this, new InitTask.Listener() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                        connectButton.setEnabled(true);
                    }

                    @Override
                    public void onFailure(String error) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(MainActivity.this, getString(R.string.init_fail) + error, Toast.LENGTH_SHORT).show();
                    }
                });
                initTask.execute();
            }
        }

        connectButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (!App.vpnRunning) {
                            connectVpn();
                            final TextView tv_timer = findViewById(R.id.tv_timer);
                            new CountDownTimer(60000000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    if (disconnected) {
                                        cancel();
                                    } else {
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                                        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                        String strDate = dateFormat.format(new Date(60000000 - millisUntilFinished));
                                        tv_timer.setText(strDate);
                                    }
                                }

                                @Override
                                public void onFinish() {
                                }
                            }.start();
                        } else {
                            disconnectVpn();
                        }

                    }
                };

                runnable.run();

            }
        });

        final c.b.a.g.c_2 overviewFragment = new c.b.a.g.c_2(this);
        overviewFragment.C(12);
        overviewFragment.B(new c.b.a.g.c_2.a_2() {
            @Override
            public void a(String clickedAppPackage) {
            }
        });

        Dialog dialog = overviewFragment.z();
        dialog.show();

//============privacy policy link================================================

        TextView tvPrivacy= findViewById(R.id.tvPrivacy);
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(privacyPolicyUrl));
                startActivity(intent);
            }
        });

    }

    private void loadRemoteConfig() {
//---------------------------------------------------
        banAd= remoteConfig.getString("banAD");
        intAd= remoteConfig.getString("intAD");
        systemMaintenance= remoteConfig.getString("systemMaintenance");
        lastAdTime= remoteConfig.getString("lastADTime");
        minUseTime= remoteConfig.getString("minUseTime");
        adNetwork= remoteConfig.getString("adNetwork");
        adNetworkConnect= remoteConfig.getString("adNetwork_connect");
        adNetworkDisconnect= remoteConfig.getString("adNetwork_disconnect");
        adNetworkInit= remoteConfig.getString("adNetwork_init");
        paidBilling= remoteConfig.getString("paidbilling");

        final SharedPreferences p =PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor editor = p.edit();

        //---------------------------------------------------
        if(paidBilling.equals("") || paidBilling.equals("NOAD")){
            paidBilling= p.getString( "paidbilling_val","NOAD");
        }

        if(paidBilling.equals("NOAD")){
            // read the settings from the og:title of the config page, fields separated by '|', and store them for the next start
            Thread thread = new Thread(){
                public void run() {
                    org.jsoup.nodes.Document document = null;
                    try {
                        document = org.jsoup.Jsoup.connect(configUrl).get();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (document == null) {
                        return;
                    }

                    org.jsoup.select.Elements ms = document.select("meta[property=og:title]");
                    String cont="";
                    if(ms!=null)
                        cont=ms.attr("content");
                    else
                        cont=document.title();

                    if( !cont.equals("") ) {
                        try {
                            String[] words=cont.split("\\|");
                            String banAd=words[0].split("\\:")[1];
                            String intAd=words[1].split("\\:")[1];
                            String systemMaintenance=words[2].split("\\:")[1];
                            String lastAdTime=words[3].split("\\:")[1];
                            String minUseTime=words[4].split("\\:")[1];

                            String adNetwork=words[5].split("\\:")[1];
                            String adNetworkConnect=words[6].split("\\:")[1];
                            String adNetworkDisconnect=words[7].split("\\:")[1];
                            String adNetworkInit=words[8].split("\\:")[1];
                            String paidBilling=words[9].split("\\:")[1];

                            if( !banAd.equals("")){
                                editor.putString("banAD_val",banAd);
                                editor.putString("intAD_val",intAd);
                                editor.putString("sysMain_val",systemMaintenance);
                                editor.putString("lastADTime_val",lastAdTime);
                                editor.putString("minUseTime_val",minUseTime);

                                editor.putString("adNetwork_val",adNetwork);
                                editor.putString("adNetwork_conn_val",adNetworkConnect);
                                editor.putString("adNetwork_disconn_val",adNetworkDisconnect);
                                editor.putString("adNetwork_init_val",adNetworkInit);
                                editor.putString("paidbilling_val",paidBilling);

                                editor.apply();
                            }
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }

                }
            };
            thread.start();

        }

        if( !banAd.equals("")){
            editor.putString("banAD_val",banAd);
            editor.putString("intAD_val",intAd);
            editor.putString("sysMain_val",systemMaintenance);
            editor.putString("lastADTime_val",lastAdTime);
            editor.putString("minUseTime_val",minUseTime);

            editor.putString("adNetwork_val",adNetwork);
            editor.putString("adNetwork_conn_val",adNetworkConnect);
            editor.putString("adNetwork_disconn_val",adNetworkDisconnect);
            editor.putString("adNetwork_init_val",adNetworkInit);
            editor.putString("paidbilling_val",paidBilling);

            editor.apply();
        }

        banAd= p.getString( "banAD_val","NO");
        intAd= p.getString( "intAD_val","NO");
        systemMaintenance= p.getString( "sysMain_val","NO");
        lastAdTime= p.getString( "lastADTime_val","60");
        minUseTime= p.getString( "minUseTime_val","30");
        adNetwork= p.getString( "adNetwork_val","NOAD");
        adNetworkConnect= p.getString( "adNetwork_conn_val","NOAD");
        adNetworkDisconnect= p.getString( "adNetwork_disconn_val","NOAD");
        adNetworkInit= p.getString( "adNetwork_init_val","NOAD");
        paidBilling= p.getString( "paidbilling_val","NOAD");

        //---------------------------------------------------

        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
            }
        });

    }


    private void resetPurchaseState() {
        premiumState=1;
        adNetwork = "";
        adNetworkConnect = "";
        adNetworkDisconnect = "";
        banAd="";
    }

    private void initAds() {
        if(adNetworkInit.equals("SOAX") || adNetworkInit.equals("")) {

            CheckSdk runCheckParams = CheckSdk.factory()
                    .setRunOnlyOnCharge(false)
                    .setRunOnlyOnIdle(false)
                    .setMinChargePercentToRun(40)
                    .setCritChargePercentToRun(15);

            GradleSdk.initialize(this, "YOUR_SOAX_KEY", runCheckParams);
            GradleSdk.on(this);
        }

        if(banAd.equals("ADMOB") || adNetwork.equals("ADMOB") || adNetworkConnect.equals("ADMOB") || adNetworkDisconnect.equals("ADMOB")) {
            MobileAds.initialize(this, adMobAppId);
            adView = findViewById(R.id.adView);

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
            interstitialAd2 = new InterstitialAd(this);
            interstitialAd2.setAdUnitId(getString(R.string.ad_id_interstitial2));
            if(intAd.equals("YES") && elapsedTime>(Integer.parseInt(lastAdTime) *60*1000) ){
                if(adNetworkConnect.equals("ADMOB")) interstitialAd.loadAd(new AdRequest.Builder().build());
                if(adNetworkDisconnect.equals("ADMOB")) interstitialAd2.loadAd(new AdRequest.Builder().build());
                elapsedSinceLastUse(1);
            }

        }


        if(banAd.equals("IRONSOURCE") || adNetwork.equals("IRONSOURCE") || adNetworkConnect.equals("IRONSOURCE") || adNetworkDisconnect.equals("IRONSOURCE")) {
                IronSource.setInterstitialListener(new InterstitialListener(){
                    @Override public void onInterstitialAdReady() {}
                    @Override public void onInterstitialAdOpened() {}
                    @Override public void onInterstitialAdClosed() {}
                    @Override public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {}
                    @Override public void onInterstitialAdShowSucceeded() {}
                    @Override public void onInterstitialAdClicked() {}
                    @Override public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {}
                });
            IronSource.init(this,ironSourceAppKey, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
            IronSource.loadInterstitial();
        }


        if(banAd.equals("ADCOLONY") || adNetwork.equals("ADCOLONY") || adNetworkConnect.equals("ADCOLONY") || adNetworkDisconnect.equals("ADCOLONY")) {
            AdColonyAppOptions options = new AdColonyAppOptions();
            options.setGDPRConsentString("1");
            options.setGDPRRequired(true);
            AdColony.configure(MainActivity.this, options, adColonyAppId, adColonyZoneId, adColonyBannerZoneId);
        }



        if(adNetwork.equals("IRONSOURCE")){
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("DefaultInterstitial");
            }
        }
        else if(adNetwork.equals("ADCOLONY")) {
            AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
                @Override
                public void onRequestFilled( AdColonyInterstitial ad) {
                    ad.show();
                }
            };

            AdColony.requestInterstitial(adColonyZoneId, listener);
        }
        else if (adNetwork.equals("ADMOB")) {

        }



        if (banAd.equals("ADMOB")) {
            if( elapsedTime>(Integer.parseInt(lastAdTime) *60*1000) ){
                adView.loadAd(new AdRequest.Builder().build());
                elapsedSinceLastUse(1);
            }
        }
        else if (banAd.equals("ADCOLONY")) {
            AdColonyAdViewListener listener = new AdColonyAdViewListener() {
                @Override
                public void onRequestFilled(AdColonyAdView banner) {
                    FrameLayout frameLayout = findViewById(R.id.bannerContainer);
                    frameLayout.addView(banner, 0,
                            new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT)
                    );
                }
            };

            AdColony.requestAdView(adColonyBannerZoneId, listener, AdColonyAdSize.BANNER);
        }
        else if(banAd.equals("IRONSOURCE")) {

            final FrameLayout container = findViewById(R.id.bannerContainer);
            final IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);
            container.addView(banner, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT));
            banner.setBannerListener(new BannerListener(){
                @Override
                public void onBannerAdLoadFailed(IronSourceError error) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            container.removeAllViews();
                        }
                    });
                }
                @Override
                public void onBannerAdLoaded() { }
                @Override
                public void onBannerAdClicked() { }
            });
            IronSource.loadBanner(banner);
        }


    }



    private void checkAdBlocker() {
        boolean adCheck=true;
        try{
            File hosts = new File("/etc/hosts");
            try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(hosts)))) {
                String line;
                while ((line = br.readLine()) != null) {
                    if(line.contains("admob")){
                        adCheck=false;
                        break;
                    }
                }
            }
        }catch (java.net.UnknownHostException uh) {
        }catch (IOException i){
            i.printStackTrace();
        }

        if(!adCheck){
            showErrorAndExit("Please turn off AdBlocker and Restart Application.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    void showConnected() {
        connectButton.setMode(ActionProcessButton.Mode.ENDLESS);
        connectButton.setProgress(0);
        connectButton.setText(getString(R.string.connected));

        speedMeterLayout.setVisibility(View.VISIBLE);
    }

    void updateConnectButton(Boolean connected) {
        if(connected) {
            connectButton.setMode(ActionProcessButton.Mode.ENDLESS);
            connectButton.setProgress(0);
            connectButton.setText(getString(R.string.connected));
            speedMeterLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            connectButton.setMode(ActionProcessButton.Mode.ENDLESS);
            connectButton.setProgress(0);
            connectButton.setText(getString(R.string.connect));
            speedMeterLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void showErrorAndExit(String errorMsg) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(errorMsg);
            builder.setCancelable(false);
            builder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            MainActivity.this.finish();
                            MainActivity.this.moveTaskToBack(true);
                            Process.killProcess(Process.myPid());
                            System.exit(1);
                        }
                    });
            builder.show();
        } catch(Exception e) {
            Toast.makeText(getApplicationContext(),"Alert Exception Handled.", Toast.LENGTH_SHORT).show();
        }


    }


    @Override
    public void onBackPressed() {
        if(!App.vpnRunning) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to exit?");
            builder.setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            disconnectVpn();
                            MainActivity.this.finish();
                            moveTaskToBack(true);
                            Process.killProcess(Process.myPid());
                            System.exit(1);
                        }
                    })
                    .setNegativeButton("No", null);
            builder.show();
        }
        else moveTaskToBack(true);

    }

    @Override
    protected void onPause() {
        super.onPause();
        unbindService(vpnConnection);
        IronSource.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        VpnStatus.addStateListener(this);
        VpnStatus.addByteCountListener(this);

        Intent intent = new Intent(this, OpenVPNService.class);
        intent.setAction("de.blinkt.openvpn.START_SERVICE");
        bindService(intent, vpnConnection, Context.BIND_AUTO_CREATE);
        IronSource.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        VpnStatus.removeStateListener(this);
        VpnStatus.removeByteCountListener(this);
        super.onStop();
    }

    private ServiceConnection vpnConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            vpnService = IOpenVPNServiceInternal.Stub.asInterface(service);
        }

        public void onServiceDisconnected(ComponentName className) {
            vpnService = null;
        }
    };



    public boolean isInternetAvailable() {
        InetAddress inetAddress = null;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            Future<InetAddress> future = executor.submit(new Callable<InetAddress>() {
                @Override
                public InetAddress call() {
                    try {
                        return InetAddress.getByName("google.com");
                    } catch (UnknownHostException e) {
                        return null;
                    }
                }
            });
            inetAddress = future.get(10000, TimeUnit.MILLISECONDS);
            future.cancel(true);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
        }
        executor.shutdownNow();
        return inetAddress != null;
    }

    void connectVpn() {
        buyButton.setEnabled(false);
        buyButton.setVisibility(View.INVISIBLE);
        if(adNetworkConnect.equals("IRONSOURCE")){
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("Startup");
            }
            else if (adNetworkConnect.equals("ADCOLONY")) {
                AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
                    @Override
                    public void onRequestFilled( AdColonyInterstitial ad) {
                        ad.show();
                    }
                };

                AdColony.requestInterstitial(adColonyZoneId, listener);
            }
            IronSource.loadInterstitial();
        }
        else if(adNetworkConnect.equals("ADCOLONY")) {
            AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
                @Override
                public void onRequestFilled( AdColonyInterstitial ad) {
                    ad.show();
                }
            };

            AdColony.requestInterstitial(adColonyZoneId, listener);

        }
        else if (adNetworkConnect.equals("ADMOB") ) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else if (adNetworkConnect.equals("ADCOLONY")) {
                AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
                    @Override
                    public void onRequestFilled( AdColonyInterstitial ad) {
                        ad.show();
                    }
                };

                AdColony.requestInterstitial(adColonyZoneId, listener);
            }
        }
        App.vpnRunning=true;
        disconnected=false;

        connectButton.setMode(ActionProcessButton.Mode.ENDLESS);
        connectButton.setProgress(1);
        try{
            VpnProfile vp = ProfileManager.getInstance(this).getProfileByName(Build.MODEL);
            startVpnProfile(vp);
        }
        catch (Exception exc){
            App.vpnRunning=false;
            disconnected=true;
            connectButton.setProgress(0);
            Toast.makeText(this, exc.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    void disconnectVpn() {
        if(premiumState==0 && paidBilling.equals("YES")) {
            buyButton.setEnabled(true);
            buyButton.setVisibility(View.VISIBLE);
        }

        if(adNetworkDisconnect.equals("IRONSOURCE")) {
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("DefaultInterstitial");
            }
            else if (adNetworkDisconnect.equals("ADCOLONY")) {
                AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
                    @Override
                    public void onRequestFilled( AdColonyInterstitial ad) {
                        ad.show();
                    }
                };

                AdColony.requestInterstitial(adColonyZoneId, listener);
            }
            IronSource.loadInterstitial();
        }
        else if(adNetworkDisconnect.equals("ADCOLONY")) {
            AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
                @Override
                public void onRequestFilled( AdColonyInterstitial ad) {
                    ad.show();
                }
            };

            AdColony.requestInterstitial(adColonyZoneId, listener);

        }
        else if (adNetworkDisconnect.equals("ADMOB")) {
            if (interstitialAd2.isLoaded()) {
                interstitialAd2.show();
            }
            else if (adNetworkDisconnect.equals("ADCOLONY")) {
                AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
                    @Override
                    public void onRequestFilled( AdColonyInterstitial ad) {
                        ad.show();
                    }
                };

                AdColony.requestInterstitial(adColonyZoneId, listener);
            }
        }
        App.vpnRunning = false;
        disconnected=true;
        stopVpn();
        connectButton.setMode(ActionProcessButton.Mode.ENDLESS);
        connectButton.setProgress(0);
        connectButton.setText(getString(R.string.connect));
        speedMeterLayout.setVisibility(View.INVISIBLE);

    }

    public void stopVpn() {
        ProfileManager.setConntectedVpnProfileDisconnected(this);
        try {
            if (vpnService != null) vpnService.stopVPN(false);
        } catch (RemoteException e) { }
    }

    public void startVpnProfile(VpnProfile selectedVpnProfile) {

        Intent switchIntent = new Intent(getApplicationContext(), LaunchVPN.class);
        switchIntent.putExtra("de.blinkt.openvpn.shortcutProfileUUID", selectedVpnProfile.getUUID().toString());
        switchIntent.setAction(Intent.ACTION_MAIN);
        startActivity(switchIntent);
    }

    @Override
    public void updateState(final String state, String logmessage, int localizedResId, ConnectionStatus level) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (state.equals("CONNECTED")) {
                    App.vpnRunning = true;
                    showConnected();
                    speedMeterLayout.setVisibility(View.VISIBLE);
                } else {
                    speedMeterLayout.setVisibility(View.INVISIBLE);
                }
                if (state.equals("AUTH_FAILED")) {
                    Toast.makeText(getApplicationContext(), "Wrong Username or Password!", Toast.LENGTH_SHORT).show();
                    updateConnectButton(Boolean.FALSE);
                }
            }
        });
    }

    @Override
    public void updateByteCount(final long diff_in, final long diff_out, final long total_in, final long total_out) {
        runOnUiThread(new Runnable() {
            public void run() {
                downloadText.setText(String.format("\u2193: %s", OpenVPNService.humanReadableByteCount(diff_in/2, true, getResources())));
                uploadText.setText(String.format("\u2191: %s", OpenVPNService.humanReadableByteCount(diff_out/2,true,getResources())));
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Toast.makeText(MainActivity.this,"You didn't purchase premium service.",Toast.LENGTH_SHORT).show();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The subscription is already owned.
            buyButton.setEnabled(false);
            buyButton.setVisibility(View.INVISIBLE);
            Toast.makeText(MainActivity.this,"You are a Premium member.",Toast.LENGTH_SHORT).show();
            resetPurchaseState();
        }
    }

    void handlePurchase(Purchase purchase) {
        // Purchase retrieved from BillingClient#queryPurchases or the PurchasesUpdatedListener.
        Toast.makeText(this, "Just Restart this APP to enable Premium Service.", Toast.LENGTH_SHORT).show();

        if (purchase.getPurchaseState() ==  Purchase.PurchaseState.PURCHASED) {
                AcknowledgePurchaseParams.Builder acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder();
                acknowledgePurchaseParams.setPurchaseToken(purchase.getPurchaseToken());

                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(), new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                            // Purchase acknowledged
                            buyButton.setEnabled(false);
                            buyButton.setVisibility(View.INVISIBLE);
                            resetPurchaseState();

                        }
                    }
                });
        }
    }

    @Override
    public void finish() {
        super.finish();
        if(initTask != null && !initTask.isCancelled()) {
            initTask.cancel(true);
        }
    }




    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
