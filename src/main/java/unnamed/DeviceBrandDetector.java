/*
 * Classifies the device vendor from Android build properties by substring matching on lowercase
 * brand, manufacturer, device and fingerprint strings. detectBrand tests vendors in a fixed order
 * and returns the first match, so earlier checks win when strings overlap. The last resort queries
 * Huawei Mobile Services availability. isOnePlus is a separate check that reads the build values
 * directly.
 */
package unnamed;

import android.os.Build;

import com.huawei.hms.api.HuaweiApiAvailability;

import java.util.Locale;

public class DeviceBrandDetector {

   public static VendorType detectCurrentBrand() {
      // Lowercases with Locale.ENGLISH because every matcher uses case-sensitive contains against
      // lowercase literals, and a locale-dependent lowercase could change letters such as 'I'.
      return detectBrand(Build.BRAND.toLowerCase(Locale.ENGLISH), Build.MANUFACTURER.toLowerCase(Locale.ENGLISH), Build.DEVICE.toLowerCase(Locale.ENGLISH), Build.FINGERPRINT.toLowerCase(Locale.ENGLISH));
   }

   /**
    * Order matters. OnePlus and realme match the OPPO check first, so they report OPPO. HONOR is
    * tested before HUAWEI, so a manufacturer containing "honor" is not reported as Huawei even
    * when its device or fingerprint contains "hw". Callers passing their own strings must
    * lowercase them, and null arguments simply do not match.
    */
   public static VendorType detectBrand(String brand, String manufacturer, String device, String finger) {
      if (isOppo(brand, manufacturer)) {
         return VendorType.OPPO;
      } else if (isVivo(brand, manufacturer)) {
         return VendorType.VIVO;
      } else if (isXiaomi(brand, manufacturer)) {
         return VendorType.XIAOMI;
      } else if (isHonor(brand, manufacturer)) {
         return VendorType.HONOR;
      } else if (isHuawei(device, manufacturer, finger)) {
         return VendorType.HUAWEI;
      } else {
         return isHuaweiOem(brand, manufacturer) ? VendorType.HUAWEI_OEM : VendorType.UNKNOWN;
      }
   }

   private static boolean isHonor(String brand, String manufacturer) {
      // Only the manufacturer string is tested.
      return manufacturer != null && manufacturer.contains("honor");
   }

   /**
    * Matches if any of the three strings contains its token. "hw" is a bare substring, so any
    * device name or fingerprint containing those two letters counts.
    */
   private static boolean isHuawei(String device, String manufacturer, String finger) {
      boolean manufacturerInHuawei = manufacturer != null && manufacturer.contains("huawei");
      boolean deviceInHw = device != null && device.contains("hw");
      boolean fingerInHw = finger != null && finger.contains("hw");
      return manufacturerInHuawei || deviceInHw || fingerInHw;
   }

   private static boolean isHmsAvailable() {
      // A return code of 0 is treated as HMS being available. This call needs the application
      // context.
      return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(AppContextUtils.getApplication()) == 0;
   }

   private static boolean isHuaweiOem(String brand, String manufacturer) {
      // && binds tighter than ||, so this means (brand contains "tdtech") or (manufacturer
      // contains "tdtech").
      boolean isTdTech = brand != null && brand.contains("tdtech") || manufacturer != null && manufacturer.contains("tdtech");
      boolean isHiNova = brand != null && brand.contains("hinova");
      boolean isUnicomVsens = brand != null && brand.contains("unicomvsens");
      boolean isNZone = brand != null && brand.contains("nzone");
      boolean isHztl = manufacturer != null && manufacturer.contains("hztl");
      // Each match logs which rule fired before returning. Because the HMS check comes last, any
      // device with working HMS that matched no earlier vendor is classified as HUAWEI_OEM,
      // whatever its brand.
      if (isTdTech) {
         ErrorLogHelper.logError("DeviceUtils", "isHuaweiOEM isTdTech");
         return true;
      } else if (isHiNova) {
         ErrorLogHelper.logError("DeviceUtils", "isHuaweiOEM isHiNova");
         return true;
      } else if (isUnicomVsens) {
         ErrorLogHelper.logError("DeviceUtils", "isHuaweiOEM isUnicomVsens");
         return true;
      } else if (isNZone) {
         ErrorLogHelper.logError("DeviceUtils", "isHuaweiOEM isNZone");
         return true;
      } else if (isHztl) {
         ErrorLogHelper.logError("DeviceUtils", "isHuaweiOEM isHztl");
         return true;
      } else if (isHmsAvailable()) {
         ErrorLogHelper.logError("DeviceUtils", "isHuaweiOEM huaweiMobileServicesAvailable");
         return true;
      } else {
         return false;
      }
   }

   public static boolean isOnePlus() {
      // Reads the build values itself. Unlike detectBrand, which folds OnePlus into OPPO, this
      // reports OnePlus on its own.
      return containsOnePlus(Build.BRAND.toLowerCase(Locale.ENGLISH), Build.MANUFACTURER.toLowerCase(Locale.ENGLISH));
   }

   private static boolean containsOnePlus(String brand, String manufacturer) {
      return brand != null && brand.contains("oneplus") || manufacturer != null && manufacturer.contains("oneplus");
   }

   private static boolean isOppo(String brand, String manufacturer) {
      boolean brandInOpp = brand != null && (brand.contains("oppo") || brand.contains("oneplus") || brand.contains("realme"));
      boolean manufacturerInOpp = manufacturer != null && (manufacturer.contains("oppo") || manufacturer.contains("oneplus") || manufacturer.contains(
            "realme"));
      return brandInOpp || manufacturerInOpp;
   }

   private static boolean isVivo(String brand, String manufacturer) {
      boolean brandInVivo = brand != null && (brand.contains("vivo") || brand.contains("bbk"));
      boolean manufacturerInVivo = manufacturer != null && (manufacturer.contains("vivo") || manufacturer.contains("bbk"));
      return brandInVivo || manufacturerInVivo;
   }

   private static boolean isXiaomi(String brand, String manufacturer) {
      boolean brandInMi = brand != null && (brand.contains("xiaomi") || brand.contains("blackshark"));
      boolean manufacturerInMi = manufacturer != null && (manufacturer.contains("xiaomi") || manufacturer.contains("blackshark"));
      return brandInMi || manufacturerInMi;
   }
}
