/*
 * Runs one or more command lines by piping them into a single sh process, or su when root is
 * requested, and reports its exit code with the collected standard output and error text. Every
 * overload turns its input into a String array and hands it to the three-argument array version,
 * which does the work; overloads without isNeedResultMsg ask for messages. Commands run in order
 * in one shell session, so state such as the working directory carries from one line to the next.
 */
package com.tencent.southpole.common.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Shell utils
 */
public class ShellUtils {

    private ShellUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Holds the shell's exit code, or -1 when there were no commands or the run failed before the
     * exit code was read; the message fields are null when messages were not requested.
     */
    public static class CommandResult {
        public int result;
        public String successMsg;
        public String errorMsg;

        public CommandResult(int result, String successMsg, String errorMsg) {
            this.result = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }
    }

    public static CommandResult execCmd(String command, boolean isRoot) {
        return execCmd(new String[] { command }, isRoot, true);
    }

    public static CommandResult execCmd(List<String> commands, boolean isRoot) {
        // A null list becomes a null array, which the main overload answers with result -1 and no
        // messages instead of throwing.
        return execCmd(commands == null ? null : commands.toArray(new String[] {}), isRoot, true);
    }

    public static CommandResult execCmd(String[] commands, boolean isRoot) {
        return execCmd(commands, isRoot, true);
    }

    public static CommandResult execCmd(String command, boolean isRoot, boolean isNeedResultMsg) {
        return execCmd(new String[] { command }, isRoot, isNeedResultMsg);
    }

    public static CommandResult execCmd(List<String> commands, boolean isRoot,
            boolean isNeedResultMsg) {
        return execCmd(commands == null ? null : commands.toArray(new String[] {}), isRoot,
                isNeedResultMsg);
    }

    public static CommandResult execCmd(String[] commands, boolean isRoot,
            boolean isNeedResultMsg) {
        int result = -1;
        if (commands == null || commands.length == 0) {
            return new CommandResult(result, null, null);
        }

        Process process = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;
        DataOutputStream os = null;
        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                // Null entries are skipped, so {"ls", null} runs only ls; if every entry is null
                // the shell receives just the exit line.
                if (command == null) {
                    continue;
                }
                // Command text is encoded with the platform default charset, while output below is
                // decoded as UTF-8.
                os.write(command.getBytes());
                os.writeBytes("\n");
                os.flush();
            }
            // The trailing exit ends the shell so its output streams reach end of stream; without
            // it the read loops and waitFor would not return.
            os.writeBytes("exit\n");
            os.flush();
            // Output is read to the end before waiting, even when no message is wanted, so a
            // child with more output than the pipe holds is not left blocked on it.
            successMsg = new StringBuilder();
            errorMsg = new StringBuilder();
            successResult = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), "UTF-8"));
            errorResult = new BufferedReader(
                    new InputStreamReader(process.getErrorStream(), "UTF-8"));
            String s;
            while ((s = successResult.readLine()) != null) {
                // readLine drops line terminators and lines are appended with no separator, so
                // output "a\nb" becomes "ab".
                successMsg.append(s);
            }
            while ((s = errorResult.readLine()) != null) {
                errorMsg.append(s);
            }
            result = process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Streams are closed and the process destroyed on every path, including after an
            // exception.
            CloseUtils.closeIO(os, successResult, errorResult);
            if (process != null) {
                process.destroy();
            }
        }
        return new CommandResult(result, !isNeedResultMsg || successMsg == null ? null : successMsg.toString(),
                !isNeedResultMsg || errorMsg == null ? null : errorMsg.toString());
    }
}
