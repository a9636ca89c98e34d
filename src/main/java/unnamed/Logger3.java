/*
 * Static logging facade with no effect: getLevel always returns -1, and setting levels, logging at
 * any level and flushing all return at once without output.
 */
package unnamed;

public final class Logger3 {
    private Logger3(){ }

    public static int getLevel(String id){
        return -1;
    }

    public static void setLevel(String id, int level){
        return;
    }

    public static void info(String message){
        return;
    }

    public static void warn(String format, Object arg1, Object arg2){
        return;
    }

    public static void error(String format, Object arg1, Object arg2, Object arg3){
        return;
    }

    public static void flush(){
        return;
    }
}
