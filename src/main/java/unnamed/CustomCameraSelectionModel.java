/*
 * Holds an enabled flag and a list of camera selections, each an id and name pair, and renders
 * both into one debug string through toString. getSelections builds a fresh list of fresh
 * CameraSelection objects, so changes to the returned list do not reach the stored one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CustomCameraSelectionModel {
    private boolean enabled = false;

    private final List<CameraSelection> selections = new ArrayList<>();

    /**
     * Appends each selection's toString followed by a comma, then deletes the trailing comma. An
     * empty list skips the deletion and yields "". Two selections A and B give "A,B".
     */
    private String buildSelectionString() {
        StringBuilder stringBuilder = new StringBuilder();
        for (CameraSelection selection : selections) {
            stringBuilder.append(selection);
            stringBuilder.append(",");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * Copies each element into a new CameraSelection with the same id and name, keeping the
     * original order.
     */
    public List<CameraSelection> getSelections() {
        List<CameraSelection> result = new ArrayList<>();
        for (CameraSelection selection : selections) {
            result.add(new CameraSelection(selection.getId(), selection.getName()));
        }
        return result;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return "CustomCameraSelectionModel{" + "isCustomCameraSelectionEnabled=" + enabled + ", " +
                "cameraSelections=[" + buildSelectionString() + "]" + '}';
    }

    public static final class CameraSelection {
        private final int id;
        private final String name;

        public CameraSelection(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return "CameraSelection{" + "id=" + id + ", name='" + name + '\'' + '}';
        }
    }
}
