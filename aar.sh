# Puts the classes of the AARs that Maven copied on the class path; compiles the resources.
set -e
cd target
mkdir -p gen
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && res="$res -S $d/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
sed -i 's/<id name/<item type="id" name/' aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -J gen \
  -I /usr/share/android-framework-res/framework-res.apk -F app.apk --extra-packages ${packages#:}
rm gen/org/quavalor/live/R.java
javac -d classes $(find gen -name R.java)
