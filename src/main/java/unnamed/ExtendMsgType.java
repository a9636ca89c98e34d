package unnamed;

/**
 * Kinds of component messages carried in a 1008 notification.
 */
public enum ExtendMsgType {
    UC_COMPONENT_STATUS_UPDATE
}
