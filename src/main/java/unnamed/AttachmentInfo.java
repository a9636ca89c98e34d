/*
 * Response callback that keeps a file name taken from parse, plus an offset and a length that only
 * the setters change; both start at 0 and parse leaves them alone.
 */
package unnamed;

public class AttachmentInfo extends BaseResponseCallback
{
    private String fileName;

    private long offset = 0;

    private long length = 0;

    @Override
    public void parse(String errCode, byte[] response)
    {
        JsonResult parser = new JsonResult();
        // fileName is set only when parseXml on errCode returns true; otherwise it keeps its
        // earlier value, which is null at first.
        if (parser.parseXml(errCode))
        {
            fileName = parser.getString("fileName");
        }
    }

    public long getOffset()
    {
        return offset;
    }

    public long getLength()
    {
        return length;
    }

    public void setOffset(long mOffset)
    {
        this.offset = mOffset;
    }

    public void setLength(long mLength)
    {
        this.length = mLength;
    }
}
