/*
 * Holds a plugin's download URL, version and download count, read from and written back to JSON,
 * and checks on disk whether that version's plugin file and loaded file exist.
 */
package com.taldatec.plugin.external;

import android.text.TextUtils;

import com.taldatec.plugin.common.PluginPaths;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;

public class PluginConfig implements Serializable {
  public String pluginUrl;
  public int pluginVersion;
  public int downloadTimes;

  /**
   * If parsing fails partway, the stack trace is printed and unread fields keep their defaults;
   * for example, a missing "downloadTimes" leaves it 0.
   */
  public PluginConfig(String config) {
    try {
      JSONObject json = new JSONObject(config);
      pluginUrl = json.getString("pluginUrl");
      pluginVersion = json.getInt("pluginVersion");
      downloadTimes = json.getInt("downloadTimes");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * downloadTimes stays 0 here.
   */
  public PluginConfig(String url, int version) {
    pluginUrl = url;
    pluginVersion = version;
  }

  public boolean exists() {
    // Paths depend only on the version, so configs with equal versions see the same files.
    return new File(PluginPaths.getPluginPath(pluginVersion)).exists();
  }

  public boolean hasLoaded() {
    return new File(PluginPaths.getLoadedPath(pluginVersion)).exists();
  }

  public boolean isValid() {
    return TextUtils.isEmpty(pluginUrl) == false;
  }

  @Override
  public String toString() {
    JSONObject cfg = new JSONObject();
    try {
      cfg.put("pluginUrl", pluginUrl);
      cfg.put("pluginVersion", pluginVersion);
      cfg.put("downloadTimes", downloadTimes);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Produces the JSON that the string constructor reads back.
    return cfg.toString();
  }
}
