/*
 * Splits a text configuration format into tokens, one per nextToken call. Characters collect in a
 * shared buffer until a ':', '(' or ')' ends them. That delimiter picks the token type, and the
 * collected text, minus trailing whitespace, becomes the token text. Quoted runs are copied
 * without their quotes, '^' escapes the next character, and nested '(* ... *)' comments are
 * skipped. Null is returned whenever input ends before a delimiter.
 */
package unnamed;

/**
 * 一种配置数据格式的解析
 */
public class ConfigTokenizer {
    enum TokenType {
        /**
         * 类型的标识
         */
        TypeIdentifier,
        /**
         * 值的起始标志
         */
        ValueBegin,
        /**
         * 值的结束标志，由值结束符 ) 产生
         */
        ValueEnd,
        /**
         * 无效的token代表一种非法数据输入
         */
        InvalidToken,
    };

    ConfigTokenizer(String value) {
        source = new StringScanner(value);
    }


    /**
     * 跳过一段注释
     * @param lastChar 缓存最后的字符，用于嵌套深度分析
     * @param flag 注释嵌套深度
     */
    private void skipGroup(int lastChar, int flag) {
        // Tracks nesting by pairs: '(' then '*' adds a level and '*' then ')' removes one. For '(*
        // a (* b *) c *)' the depth goes 1, 2, 1, 0 and stops after the last ')'. The opening '*'
        // was already discarded, so '(*)' does not close itself.
        while (true) {
            int ch = next();
            // 注释结束的判定为 遇到文件结尾，或者遇到 "*)" 使嵌套深度归零
            if (-1 == ch) {
                return;
            }
            // 未到文件结尾
            else {
                // 检查终止条件
                if (42 == lastChar && 41 == ch) {
                    // pair)
                    if (--flag <= 0) {
                        // 跳出循环
                        break;
                    }
                } else if (40 == lastChar && 42 == ch) {
                    // pair(
                    ++flag;
                }

                // 略过所有注释
                lastChar = ch;
                continue;
            }
        }
    }

    boolean hasMore() {
        // 未读完
        return !source.isEof();
    }

    // 返回值为-1时，失败
    int readChar() {
        return source.read();
    }

    void pushBack(int ch) {
        source.pushBack(ch);
    }
    int next() {
        return source.get();
    }

    int peek() {
        return source.peek();
    }

    void discard() {
        source.skip();
    }

    void appendChar(int ch) {
        buffer.append((char) ch);
    }

    boolean isEof() {
        return source.isEof();
    }

    /**
     * Steps back over the ')' that ended a named token, so the enclosing value reads its own end.
     */
    void reset() {
        source.unread();
    }

    /**
     * 读取到的引用的数据
     *
     * @param lastChar 引用符
     * @return 遇到文件结尾停止返回 true
     */
    private boolean readQuoted(int lastChar) {
        while (true) {
            int ch1 = next();
            // 未遇到文件结尾或引用符结尾
            if (-1 != ch1 && lastChar != ch1) {
                // 处理转义符号
                if (94 == ch1) {
                    // '^' drops itself and keeps the following character literally, so the quoted
                    // run 'a^'b' yields the text a'b.
                    ch1 = next();
                    if (-1 == ch1) {
                        // 遇到文件结尾
                        return true;
                    }
                }
                // 追加char
                appendChar(ch1);
                continue;
            }
            // 遇到文件结尾或引用符结尾
            if (!hasMore()) {
                // A closing quote at the very end of input also returns true, so nextToken returns
                // null and the quoted text never reaches a token.
                return true;
            }
            lastChar = readChar();
            if (-1 == lastChar) {
                return false;
            }
            // 紧跟另一个引用符时，继续读取相连的引用数据
            if (39 != lastChar && 34 != lastChar) {
                // Adjacent quoted runs join even when the quote kinds differ: 'ab' followed by
                // "cd" yields abcd, and the new quote character becomes the one to match.
                break;
            }
        }
        // 回滚数据
        pushBack(lastChar);
        // The character after the quote is pushed back so that the next() in nextToken reads it,
        // which lets a ')' or ':' right after a quote end the token.
        return false;
    }

    /**
     * 识别下一个Token
     * @return token 可能为null，如果遇到结尾则返回null
     */
    public Token nextToken() {
        // 重置Buffer
        buffer.delete(0, buffer.length());
        // 此处需要区分Token，String，注释
        int ch1 = readChar();
        // 文件已经结束
        if (-1 == ch1) {
            return null;
        }
        // For color:(red) the first call returns TypeIdentifier "color", the second returns
        // ValueBegin with empty text, and the third returns ValueEnd "red". Delimiters never
        // become part of a token's text.
        while (true) {
            // Token的标志 :
            if (58 == ch1) // :
            {
                // Token 的 Identifier
                return makeToken(TokenType.TypeIdentifier);
            }
            // 注释内容或者 ValueBegin
            else if (40 == ch1) {
                // 如果下一个是 * 则需要忽略 (*..*)
                int ch2 = peek();
                // 文件已经结束
                if (-1 == ch2) {
                    // buffer的结束值无法判定
                    return null;
                }
                // peek leaves the character in place, so the first character of the value is read
                // by the following call.
                if (42 != ch2) {
                    // 值的起始
                    return makeToken(TokenType.ValueBegin);
                }
                // 忽略注释 进入注释内容
                else {
                    // 跳过此处
                    discard();
                    // 进入注释内容
                    int lastChar = next();
                    // 又到文件结尾了
                    if (-1 == lastChar) {
                        return null;
                    }
                    // 跳过注释内容，支持多层注释
                    skipGroup(lastChar, 1);
                }
                // 读取新的数据，如果超出文件范围需要结束
                int ch = readChar();
                // 此时已经遇到文件结尾
                if (-1 == ch) {
                    return null;
                }
                // 回滚
                else {
                    // This read only checks that input continues after the comment. The
                    // pushed-back character is what the next() at the end of the loop returns.
                    pushBack(ch);
                }
            }
            // 值的结束
            else if (41 == ch1) {
                // 返回值的结束
                return makeToken(TokenType.ValueEnd);
            }
            // 字符串的引用
            else if (39 == ch1 || 34 == ch1) {
                // 此处为数据的读取
                if(readQuoted(ch1)) {
                    return null;
                }
            }
            // 其它字符
            else {
                // 添加，同时跳过
                appendChar(ch1);
            }

            // 读取下一个字符
            ch1 = next();
            // 此时遇到文件结尾
            if (-1 == ch1) {
                // Text read since the last delimiter is dropped here, so trailing content with no
                // ':', '(' or ')' never becomes a token.
                return null;
            }
        }
    }
    /**
     * 创建一个Token.
     * @param type 意味着 type 有效
     * @return 返回创建的token值
     */
    Token makeToken(TokenType type) {
        // 计算最终的长度
        int length = buffer.length();
        // Only trailing whitespace, as judged by StringScanner.isWhitespace, is cut, and that
        // includes spaces that came from inside quotes: a buffer holding "red  " becomes "red".
        // Leading whitespace stays.
        while (length > 0) {
            if (!StringScanner.isWhitespace(buffer.charAt(length - 1))) {
                break;
            }
            --length;
        }

        // 去除尾部右侧的空格
        buffer.delete(length, buffer.length());

        return new Token(type, buffer.toString());
    }
    /**
     * 输入数据源
     *
     */
    private CharStream source;
    /**
     * nextToken clears this buffer on entry and makeToken copies it into a String, so a Token's
     * text does not change on later reads.
     */
    private StringBuilder buffer = new StringBuilder(1024);

    ConfigTokenizer(CharStream in) {
        source = in;
    }

    class Token {
        Token(TokenType type, String text) {
            this.type = type;
            this.text = text;
        }

        String getText() {
            return text;
        }
        boolean isEmpty() {
            return null == text || 0 == text.length();
        }

        TokenType getType() {
            return type;
        }

        /**
         * 默认值
         */
        private TokenType type = TokenType.TypeIdentifier;
        private String text;
    }
}
