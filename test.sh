#!/usr/bin/env bash
# Runs one console session on the Bukkit stand-in and compares its output.
set -e
mvn -q package dependency:copy-dependencies
cd target
rm -rf plugins
printf 'join Steve\njoin Steve\njoin Alex firstjoin.bypass\nfirstjoin reload\nfirstjoin r\t\n' |
    java -Dfile.encoding=UTF-8 -cp 'classes:dependency/*' org.bukkit.Bukkit >output.txt
grep -o true plugins/*/players.yml | wc -l >>output.txt
diff output.txt - <<'END' && echo "1 passed, 0 failed"
Steve gets ItemStack[type=BREAD, amount=16]
Steve is told §aWelcome, Steve!
/firstjoin reload
CONSOLE is told §aFirst Join Setup reloaded.
[reload]
2
END
