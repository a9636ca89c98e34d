package unnamed;

/**

 * App临时保存的数据

 */

public class AppStorage extends FrameData {
}
