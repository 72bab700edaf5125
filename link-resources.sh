# Links src/main/res with Debian's aapt2 at the ids R.java gives; takes android-all's jar and androidx.test:monitor's AAR.
set -e
mkdir -p target
awk '/final class/ { type = $5 } / int / { name = $4; if (type == "style") gsub("_", ".", name); print "com.lantalix.momento:" type "/" name " = " substr($6, 1, 10) }' \
  src/main/java/com/lantalix/momento/R.java > target/stable-ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I "$1" --manifest src/main/AndroidManifest.xml --stable-ids target/stable-ids.txt -o target/app.apk target/res.zip
unzip -po "$2" classes.jar > target/monitor.jar
