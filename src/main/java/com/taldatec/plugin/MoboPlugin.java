/*
 * Decides which plugin build to load and keeps that choice across launches. It saves two configs,
 * current and new, in PluginPrefs and loads one plugin file into the static mPlugin. init records
 * the default and backup version codes, makes the plugin folders and loads a plugin in initPlugin.
 * If nothing loads, it copies the bundled backup from assets. setNewPluginConfig takes later
 * configs, saves them, may start a download and loads the result. Ad calls such as loadAdCard and
 * setBaseConfig go to mPlugin once it is set, and they fail or only log before that.
 */
package com.taldatec.plugin;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.taldatec.branch.OnAdReadyListener;
import com.taldatec.plugin.util.FileUtils;
import com.taldatec.plugin.util.PluginLog;
import com.taldatec.plugin.util.PluginPaths;
import com.taldatec.plugin.util.PluginPrefs;
import com.taldatec.plugin.core.IPlugin;
import com.taldatec.plugin.core.ISdkListener;
import com.taldatec.plugin.core.SdkAd;
import com.taldatec.plugin.data.MoboAdFactoryBean;
import com.taldatec.plugin.external.IFunction;
import com.taldatec.plugin.external.PluginConfig;
import com.taldatec.plugin.external.PluginFunction;

import java.io.File;

public class MoboPlugin {
    public static final String PLUGIN_PACKAGE_NAME = "com.taldatec.plugin";
    /**
     * Marker version value: a new config with this version makes initPlugin take the backup route
     * and makes loadAdCard report failure.
     */
    public static final int PLUGIN_STOP_VERSION = -1;
    /**
     * Upper bound on download attempts for one new plugin version; the count is kept in the saved
     * new config, so it survives restarts.
     */
    public static final int MAX_DOWNLOAD_TIMES = 5;
    public static final int PLUGIN_NO_BACKUP = -1;
    public static int BACKUP_VERSION_CODE = PLUGIN_NO_BACKUP;
    /**
     * Starts at -1, the same value as PLUGIN_STOP_VERSION, until init overwrites it with the
     * caller's value.
     */
    public static int DEFAULT_VERSION_CODE = -1;
    public static IPlugin mPlugin;
    public static String PLUGIN_TEMP_LIB_DIR;
    public static String PLUGIN_TEMP_DEX_DIR;
    public static String PLUGIN_TEMP_DIR;
    /**
     * Worked out once, when the class loads, from the external storage root; initDirectories
     * creates the folder.
     */
    public static String PLUGIN_DIR = Environment.getExternalStorageDirectory() + "/moboplugin";
    public static String PLUGIN_BACKUP_DIR = PLUGIN_DIR + "/backup/";
    private static Context context;
    private static PluginConfig currentConfig;
    /**
     * Package-private, unlike currentConfig, so other classes in this package can read or replace
     * it.
     */
    static PluginConfig newConfig;
    /**
     * Holds the last non-empty ad id from setBaseConfig, so that loadPlugin can pass it on to a
     * plugin that loads later.
     */
    private static String savedBaseAdId = null;

    private static String savedPartnerId = null;
    private static OnAdReadyListener adReadyListener;
    private static CopyAssetsTask copyTask;

    /**
     * 检测目录是否存在，不存在则新建
     */
    private static void ensureDirectory(String dir) {
        try {
            // Any exception is printed and swallowed, and the result of mkdirs is ignored, so
            // callers never learn whether the folder exists.
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * check for a new plugin version
     */
    private static void checkPluginVersion() {
        PluginLog.info("checkVersion");
        PluginFunction.checkVersion();
    }

    /**
     * init plugin directories
     */
    private static void initDirectories() {
        ensureDirectory(PLUGIN_DIR);
        // The temp dirs sit under the app's private files dir, so context must already be set;
        // init assigns it before calling this.
        PLUGIN_TEMP_DIR = context.getFilesDir().getAbsolutePath() + "/plugin/";
        PLUGIN_TEMP_LIB_DIR = PLUGIN_TEMP_DIR + "lib/";
        PLUGIN_TEMP_DEX_DIR = PLUGIN_TEMP_DIR + "dex/";
        ensureDirectory(PLUGIN_TEMP_LIB_DIR);
        ensureDirectory(PLUGIN_TEMP_DEX_DIR);
    }

    public static void clearCache() {
        if (mPlugin != null) {
            mPlugin.clearCache();
        }
    }

    /**
     * read the saved configs and load the matching plugin
     */
    private static synchronized void initPlugin() {
        //  set config data
        String json = PluginPrefs.getString(context, "PLUGIN_NEW_CONFIG");
        if (!TextUtils.isEmpty(json)) {
            newConfig = new PluginConfig(json);
            PluginLog.info("initPlugin mNewPluginConfig:" + newConfig.pluginVersion);
        }

        String oldJson = PluginPrefs.getString(context, "PLUGIN_CURRENT_CONFIG");
        if (!TextUtils.isEmpty(oldJson)) {
            currentConfig = new PluginConfig(oldJson);
        }

        // Resets to the default version when the saved config is missing, fails its exists()
        // check, or is older than the default or the backup. For example, with default 3 and a
        // saved version 1, currentConfig becomes version 3.
        if (currentConfig == null || !currentConfig.exists() || currentConfig.pluginVersion < DEFAULT_VERSION_CODE ||
                currentConfig.pluginVersion < BACKUP_VERSION_CODE) {
            // error current version, use the default version
            currentConfig = new PluginConfig("", DEFAULT_VERSION_CODE);
        }

        //  load plugin
        boolean pluginLoaded = false;
        // A stopped new config skips every version comparison and goes straight to the backup
        // file.
        if (newConfig != null && newConfig.pluginVersion == PLUGIN_STOP_VERSION) {
            loadBackupPlugin();
        } else {
            if (newConfig != null) {
                // A newer saved config is used only if it passes exists(); otherwise the older
                // current config is kept.
                if (newConfig.pluginVersion > currentConfig.pluginVersion && newConfig.exists()) {
                    currentConfig = newConfig;
                }
            }

            if (currentConfig != null) {
                // Swaps in a fresh config at the backup version. For example, with default 1 and
                // backup 3, a new config at version 2 accepted above has 2 <= 3 and 2 != 1, so it
                // becomes version 3.
                if (currentConfig.pluginVersion <= BACKUP_VERSION_CODE && currentConfig.pluginVersion != DEFAULT_VERSION_CODE) {
                    currentConfig = new PluginConfig("", BACKUP_VERSION_CODE);
                }
            }

            if (currentConfig != null) {
                File file = new File(PluginPaths.getPluginPath(currentConfig.pluginVersion));
                if (file.exists()) {
                    try {
                        // pluginLoaded is set only when loadPlugin returns normally; a Throwable
                        // is logged and leads to the assets copy below.
                        loadPlugin(file.getAbsolutePath(), currentConfig.pluginVersion);
                        pluginLoaded = true;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        PluginLog.info("loadPlugin error:" + android.util.Log.getStackTraceString(e));
                    }
                }
            }

            if (!pluginLoaded) {
                startCopyAssertPlugin();
            }
        }
    }

    private static void loadBackupPlugin() {
        File backupFile = new File(PluginPaths.getPluginPath(BACKUP_VERSION_CODE));
        if (!backupFile.exists()) {
            startCopyAssertPlugin();
        } else {
            try {
                // Loads the backup file but passes DEFAULT_VERSION_CODE as its version, as
                // startCopyAssertPlugin does.
                loadPlugin(PluginPaths.getPluginPath(BACKUP_VERSION_CODE), DEFAULT_VERSION_CODE);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static Context getContext() {
        return context;
    }

    public static int[] getSupportAd() {
        int[] adType = null;
        if (mPlugin != null) {
            // Returns null until a plugin has loaded, so callers must handle a null array.
            adType = mPlugin.getSupportAd();
        } else {
            PluginLog.info("getSupportAd error:plugin is not ready");
        }
        return adType;
    }

    /**
     * @param function       the function list from app
     * @param defaultVersion version code of the default plugin
     * @param backupVersion  version code of the plugin bundled in assets
     */
    public static void init(Context context, IFunction function, int defaultVersion, int backupVersion) {
        // The order matters: context before initDirectories, which reads getFilesDir, and folders
        // before initPlugin, which may load or copy files. The version check runs last, after the
        // function set has been handed to PluginFunction.
        MoboPlugin.context = context;
        DEFAULT_VERSION_CODE = defaultVersion;
        BACKUP_VERSION_CODE = backupVersion;
        initDirectories();
        initPlugin();
        PluginFunction.setGlobalFunction(function);
        checkPluginVersion();
    }

    public static boolean isAdReady() {
        // Tells only whether a plugin object has loaded; it does not check for a stop config.
        if (mPlugin != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * whether a newer downloaded plugin is available to switch to
     */
    public static synchronized boolean isNeedSwitch() {
        // True when a newer config than the current one passes exists(); the versions are compared
        // on each call and nothing is loaded here.
        if (newConfig != null && currentConfig != null && newConfig.pluginVersion > currentConfig.pluginVersion &&
                newConfig.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * load an ad card through the plugin, failing when the plugin is stopped or not ready
     */
    public static SdkAd loadAdCard(Context context, MoboAdFactoryBean info, ISdkListener listener) {
        SdkAd ad = null;
        if (mPlugin != null) {
            // A stop config is reported through onAdFailed(0, -99) even when a plugin is loaded;
            // the current config's stop value is checked only when no new config is held.
            if (newConfig != null && newConfig.pluginVersion == PLUGIN_STOP_VERSION) {
                PluginLog.info("load card error:new plugin is stop");
                listener.onAdFailed(0, -99);
            } else if (newConfig == null && currentConfig.pluginVersion == PLUGIN_STOP_VERSION) {
                PluginLog.info("load card error:default plugin is stop");
                listener.onAdFailed(0, -99);
            } else {
                PluginLog.info("load card");
                ad = mPlugin.loadAdCard(context, info, listener);
            }
        } else {
            PluginLog.info("load card error:plugin is not ready");
            listener.onAdFailed(0, -99);
        }
        return ad;
    }

    /**
     * load the plugin
     */
    public synchronized static void loadPlugin(String path, int version) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException {
        // Only the first successful load takes effect; once mPlugin is set, later calls, including
        // those after a download, return without loading anything.
        if (mPlugin == null) {
            PluginLog.info("load plugin:" + version);
            mPlugin = PluginLoader.getInstance().load(path, version);
            PluginLog.info("load plugin sucess");
            // Replays the saved ad id and partner id into the new plugin; either may still be null
            // if setBaseConfig never got a non-empty value.
            setBaseConfig(savedBaseAdId, savedPartnerId);
            if (adReadyListener != null) {
                adReadyListener.onAdReady();
            }
        }
    }

    /**
     * save the current version of plugin
     */
    public static synchronized void saveCurrentPluginConfig(int version) {
        PluginLog.info("current version:" + version);
        // Replaces the config object only when the version differs, then always persists the
        // current one under PLUGIN_CURRENT_CONFIG.
        if (currentConfig.pluginVersion != version) {
            currentConfig = new PluginConfig("", version);
        }
        PluginPrefs.putString(context, "PLUGIN_CURRENT_CONFIG", currentConfig.toString());
    }

    public static void setBaseConfig(String baseAdId, String partnerId) {
        // Empty values do not overwrite saved ones, but the plugin still gets the arguments
        // exactly as passed, empty ones included.
        if (!TextUtils.isEmpty(baseAdId)) {
            savedBaseAdId = baseAdId;
        }
        if (!TextUtils.isEmpty(partnerId)) {
            savedPartnerId = partnerId;
        }
        if (mPlugin != null) {
            mPlugin.setBaseConfig(baseAdId, partnerId);
        } else {
            PluginLog.info("setBaseConfig error:plugin is not ready");
        }
    }

    /**
     * set new plugin config
     */
    public static void setNewPluginConfig(PluginConfig newPluginConfig) {
        if (newPluginConfig != null) {
            PluginLog.info("find new：" + newPluginConfig.pluginVersion);

            // A stop config is saved and held at once, with no version or validity check.
            if (newPluginConfig.pluginVersion == PLUGIN_STOP_VERSION) {
                PluginPrefs.putString(context, "PLUGIN_NEW_CONFIG", newPluginConfig.toString());
                newConfig = newPluginConfig;
                PluginLog.info("setNewPluginConfig mNewPluginConfig:" + newConfig.pluginVersion);
            } else {
                // On leaving a stopped state, the default version code is switched to the backup
                // one, on the loaded plugin and in the saved current config.
                if (currentConfig.pluginVersion == PLUGIN_STOP_VERSION && newPluginConfig.pluginVersion != PLUGIN_STOP_VERSION) {
                    if (mPlugin != null) {
                        mPlugin.mVersion = BACKUP_VERSION_CODE;
                    }
                    PluginLog.info("change default version：" + BACKUP_VERSION_CODE);
                    DEFAULT_VERSION_CODE = BACKUP_VERSION_CODE;
                    saveCurrentPluginConfig(DEFAULT_VERSION_CODE);
                }

                // A server config equal to the default version clears any held new config, both in
                // memory and in preferences.
                if (newPluginConfig.pluginVersion == DEFAULT_VERSION_CODE && newConfig != null) {
                    PluginLog.info("清空 mNewPluginConfig:" + newConfig.pluginVersion);
                    PluginPrefs.putString(context, "PLUGIN_NEW_CONFIG", "");
                    newConfig = null;
                } else {
                    // A valid config at or below the current version is only stored, without
                    // downloading or loading anything.
                    if (newPluginConfig.isValid() && newPluginConfig.pluginVersion <= currentConfig.pluginVersion) {
                        newConfig = newPluginConfig;
                        PluginPrefs.putString(context, "PLUGIN_NEW_CONFIG", newConfig.toString());
                        PluginLog.info("保存服务端的新配置 mNewPluginConfig:" + newConfig.pluginVersion);
                    } else if (newPluginConfig.isValid() && newPluginConfig.pluginVersion > currentConfig.pluginVersion) {
                        PluginConfig oldConfig = null;
                        String json = PluginPrefs.getString(context, "PLUGIN_NEW_CONFIG");
                        if (!TextUtils.isEmpty(json)) {
                            oldConfig = new PluginConfig(json);
                        }

                        newConfig = newPluginConfig;
                        PluginLog.info("setNewPluginConfig2 mNewPluginConfig:" + newConfig.pluginVersion);
                        // Keeps the attempt count when the server sends the same version again, so
                        // retries add up across calls instead of starting from zero.
                        if (oldConfig != null && oldConfig.pluginVersion == newConfig.pluginVersion) {
                            newConfig.downloadTimes = oldConfig.downloadTimes;
                        }

                        PluginPrefs.putString(context, "PLUGIN_NEW_CONFIG", newConfig.toString());

                        // The count is raised and saved before the download starts, so an attempt
                        // that never completes is still counted. For example, with downloadTimes 4
                        // this call tries once and saves 5; the next call for that version copies
                        // 5 and skips downloading.
                        if (!newConfig.exists() && newConfig.downloadTimes < MAX_DOWNLOAD_TIMES) {
                            PluginLog.info("start download plugin:" + newConfig.pluginVersion + ",downloadTimes:" + newConfig.downloadTimes);
                            newConfig.downloadTimes++;
                            PluginPrefs.putString(context, "PLUGIN_NEW_CONFIG", newConfig.toString());
                            PluginFunction.downLoadFile(newConfig.pluginUrl, PluginPaths.getPluginPath(newConfig.pluginVersion), new PluginFunction.OnDownloadListerer() {
                                @Override
                                public void onSucess() {
                                    try {
                                        PluginLog.info("load new plugin:" + newConfig.pluginVersion);
                                        // Runs when the download succeeds and loads whatever
                                        // version newConfig holds at that moment; a failure is
                                        // only logged.
                                        loadPlugin(PluginPaths.getPluginPath(newConfig.pluginVersion), newConfig.pluginVersion);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        PluginLog.warn("load new plugin:" + android.util.Log.getStackTraceString(e));
                                    }
                                }
                            });
                        } else if (newConfig.exists() && !newConfig.hasLoaded()) {
                            try {
                                PluginLog.info("load new plugin:" + newConfig.pluginVersion);
                                loadPlugin(PluginPaths.getPluginPath(newConfig.pluginVersion), newConfig.pluginVersion);
                            } catch (Exception e) {
                                e.printStackTrace();
                                PluginLog.warn("load new plugin:" + android.util.Log.getStackTraceString(e));
                            }
                        }
                    }
                }
            }
        }
    }

    public static void setOnAdReadyListener(OnAdReadyListener listener) {
        adReadyListener = listener;
    }

    /**
     * copy the bundled backup plugin from assets and load it
     */
    public synchronized static void startCopyAssertPlugin() {
        PluginLog.info("copy assets start");
        File file = new File(PluginPaths.getPluginPath(BACKUP_VERSION_CODE));
        // An existing backup file is loaded under the default version code, and nothing is copied.
        if (file.exists()) {
            try {
                loadPlugin(file.getAbsolutePath(), DEFAULT_VERSION_CODE);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            // A copy that is still running is left alone, so repeated calls don't start a second
            // copy.
            if (copyTask != null && copyTask.isRunning()) {
                // running
            } else {
                File tempFile = new File(PluginPaths.getPluginPath(BACKUP_VERSION_CODE) + ".tmp");
                // Because && binds tighter than ||, canSave is true when an existing temp file is
                // deleted; otherwise it is the result of FileUtils.createFile.
                final boolean canSave = tempFile.exists() && tempFile.delete() || FileUtils.createFile(tempFile);
                if (!canSave) {
                    PluginLog.error("copy assets error:IOERROR");
                } else {
                    if (copyTask == null) {
                        try {
                            // The task is built once, with the final file and the temp file, and
                            // later calls reuse the same instance; if building fails, the temp
                            // file is removed.
                            copyTask = new CopyAssetsTask(file, tempFile);
                        } catch (Throwable e) {
                            tempFile.delete();
                            e.printStackTrace();
                            PluginLog.error("copy assets error can not copy:" + android.util.Log.getStackTraceString(e));
                        }
                    }
                    // Each call starts a new thread running the shared copyTask instance.
                    new Thread(copyTask).start();
                }
            }
        }
    }
}
