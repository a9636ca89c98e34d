/*
 * Builds a ConfigItem tree from a CharStream or a String. Each static call creates an empty root,
 * runs a fresh parser over the input and returns that root. The flag picks the starting state:
 * value when true, name when false. The one-argument overloads start with name.
 */
package unnamed;

public class ValueOrNameParser  extends BaseParser{
    public ValueOrNameParser(ConfigItem rootNode, boolean willParseValue){
        super(rootNode, willParseValue?ParseState.ParsingValue:ParseState.ParsingName);
    }
    
    /**
     * 解析流为json
     *
     * @param charStream 输入流.
     * @return json.
     */
    public static ConfigItem parseStream(CharStream charStream){
        return parseStream(charStream, false);
    }

    /**
     * 解析流为json
     *
     * @param charStream 输入流.
     * @return json.
     */
    public static ConfigItem parseStream(CharStream charStream, boolean startParsingWithValue){
        // A new root and parser per call keep calls independent. The returned node is the same
        // root that was given to the parser.
        ConfigItem rootNode = new ConfigItem();
        ValueOrNameParser valueOrNameParser = new ValueOrNameParser(rootNode, startParsingWithValue);
        valueOrNameParser.parse(charStream);
        return rootNode;
    }
    
    /**
     * 解析String为json.
     *
     * @param jsonString 当前可见的json.
     * @return json.
     */
    public static ConfigItem parseString(String jsonString){
        return parseString(jsonString, false);
    }

    /**
     * 解析String为json.
     *
     * @param jsonString 当前可见的json.
     * @return json.
     */
    public static ConfigItem parseString(String jsonString, boolean startParsingWithValue){
        ConfigItem rootNode = new ConfigItem();
        ValueOrNameParser valueOrNameParser = new ValueOrNameParser(rootNode, startParsingWithValue);
        valueOrNameParser.parse(jsonString);
        return rootNode;
    }
}
