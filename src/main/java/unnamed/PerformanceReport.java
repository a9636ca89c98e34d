/*
 * Report that adds an error code, a count and a latency to the JSON object built by BaseReport.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class PerformanceReport extends BaseReport
{
    public long perfCounts;

    public long perfLatencies;

    public int errorCode;

    public PerformanceReport()
    {
        // Both metrics stay -1 unless a caller assigns them; errorCode starts at 0.
        perfCounts = -1;
        perfLatencies = -1;
    }

    public static PerformanceReport create()
    {
        return new PerformanceReport();
    }

    @Override
    public JSONObject toJson()
    {
        try
        {
            JSONObject jsonObject = super.toJson();
            // A null base object yields null without adding any fields.
            if (jsonObject == null)
            {
                return null;
            }
            jsonObject.put("code", errorCode);
            jsonObject.put("perfCounts", perfCounts);
            jsonObject.put("perfLatencies", perfLatencies);
            return jsonObject;
        }
        catch (JSONException e)
        {
            // A failed put is logged and also yields null, so callers get either a complete object
            // or null.
            ErrorLogHelper.logError("PerformanceReport", "" + e);
            return null;
        }
    }

    @Override
    public String toJsonString()
    {
        return super.toJsonString();
    }
}
